/*
 * Checks that AudioRecordDAO stores and queries records for the current user, taken from the
 * shared Data singleton's user bean, and that CacheProvide supplies a cache of the expected size
 * in the app cache directory.
 */
package com.solnovel.app.db;

import static org.junit.Assert.assertEquals;

import com.solnovel.app.common.Data;
import com.solnovel.app.common.net.CacheProvide;
import com.solnovel.app.model.RecordDetail;
import com.squareup.okhttp.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordDAOTest {

  /**
   * Every record points to TPO 1, question 2 and the same file, so records differ only by user,
   * duration and status.
   */
  private static RecordDetail record(String userName, int duration, int status) {
    RecordDetail detail = new RecordDetail();
    detail.setUserName(userName);
    detail.setRecordAddress("rec/1_2.amr");
    detail.setRecordDuration(duration);
    detail.setTpoNum(1);
    detail.setQuestionNum(2);
    detail.setStatus(status);
    return detail;
  }

  @Test public void recordsAreKeptPerUser() {
    AudioRecordDAO dao = new AudioRecordDAO(RuntimeEnvironment.getApplication());
    // The table is emptied first so that rows left in the database by other tests do not change
    // the counts.
    DBTool.getInstance(RuntimeEnvironment.getApplication()).getSqliteDB().execSQL("delete from user_audioRecord");
    Data.getInstance().getUserBean().setUserName("alice");
    dao.insertRecordDetail(record("alice", 30, 1));
    dao.updateRecordDetail(record("alice", 45, 0));
    dao.insertRecordDetail(record("bob", 20, 0));
    assertEquals(45, dao.getRecordDetailList(1, 2).get(0).getRecordDuration());
    assertEquals(1, dao.getRecordDetailList(1, 2).size());
    // After the update alice's single row has status 0, so filtering by status 0 finds it and
    // status 1 finds nothing; bob's row is never counted while alice is the user.
    assertEquals(1, dao.getRecordDetailListByStatus(0, 1, 2).size());
    assertEquals(0, dao.getRecordDetailListByStatus(1, 1, 2).size());
    assertEquals(1, dao.getCountWithStatus(1, 2));
    assertEquals(1, dao.getRecordDetailByStatus(0).size());

    dao.deteleRecordDetail("rec/1_2.amr", 1, 2);
    assertEquals(0, dao.getRecordDetailList(1, 2).size());
    Data.getInstance().getUserBean().setUserName("bob");
    assertEquals(1, dao.getRecordDetailList(1, 2).size());
    Data.getInstance().getUserBean().setUserName("");
    assertEquals(0, dao.getCountWithStatus(1, 2));
  }

  @Test public void cacheIsTenMegabytesInCacheDir() {
    Cache cache = new CacheProvide(RuntimeEnvironment.getApplication()).provideCache();
    // 10485760 is 10 times 1024 times 1024 bytes.
    assertEquals(10485760L, cache.getMaxSize());
    assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), cache.getDirectory());
  }
}
