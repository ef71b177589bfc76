/*
 * Stores and reads per-user audio recording records in the user_audioRecord SQLite table, through
 * the database handle that DBTool supplies. Every query, update and delete is narrowed to the user
 * name in Data's current user bean, so callers only ever see that user's rows. Writes run only
 * while the database reports open and otherwise do nothing, with no signal to the caller; reads
 * query without that check. Reads map cursor rows into RecordDetail objects by column name and
 * close the cursor before returning.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.Cursor;

import com.solnovel.app.common.Data;
import com.solnovel.app.common.StringUtils;
import com.solnovel.app.model.RecordDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频记录DAO 实现
 */
public class AudioRecordDAO implements IAudioRecordDAO {
  /**
   * Database helper obtained from DBTool.getInstance in the constructor; every method reaches
   * SQLite through its getSqliteDB().
   */
  private DBTool dbTool = null;

  public AudioRecordDAO(Context context) {
    dbTool = DBTool.getInstance(context);
  }

  /**
   * Binds the eight RecordDetail values in the order of the column list; nothing here checks for
   * an existing row with the same keys before inserting.
   */
  @Override public void insertRecordDetail(RecordDetail recordDetail) {
    if (dbTool.getSqliteDB().isOpen()) {
      dbTool.getSqliteDB()
          .execSQL("insert into user_audioRecord(userId,userName,recordAddress,recordDuration,"
              + "thumbuptimes,questionNum,tpoNum,status) values(?,?,?,?,?,?,?,?)", new Object[] {
              recordDetail.getUserId(), recordDetail.getUserName(),
              recordDetail.getRecordAddress(), recordDetail.getRecordDuration(),
              recordDetail.getThumbuptimes(), recordDetail.getQuestionNum(),
              recordDetail.getTpoNum(), recordDetail.getStatus()
          });
    }
  }

  /**
   * Rows are matched by tpoNum, questionNum, recordAddress and the current user's name; those
   * three key columns are never rewritten, and userName is among the columns overwritten.
   */
  @Override public void updateRecordDetail(RecordDetail recordDetail) {
    if (dbTool.getSqliteDB().isOpen()) {
      // The first five bound values fill the SET clause and the last four fill the WHERE clause,
      // so the array must follow the placeholder order; the final name comes from the current user
      // rather than from recordDetail.
      dbTool.getSqliteDB()
          .execSQL(
              "update user_audioRecord set  userId=? ,userName=? ,recordDuration=?,thumbuptimes=?,status=? where tpoNum=? and  questionNum =? and recordAddress=? and userName=?",
              new Object[] {
                  recordDetail.getUserId(), recordDetail.getUserName(),
                  recordDetail.getRecordDuration(), recordDetail.getThumbuptimes(),
                  recordDetail.getStatus(), recordDetail.getTpoNum(),
                  recordDetail.getQuestionNum(), recordDetail.getRecordAddress(),
                  Data.getInstance().getUserBean().getUserName()
              });
    }
  }

  /**
   * Removes only the current user's rows matching all three of recordAddress, tpoNum and
   * questionNum; if no row matches, nothing is deleted and no error is raised.
   */
  @Override public void deteleRecordDetail(String recordAddress, int tpoNum, int questionNum) {
    if (dbTool.getSqliteDB().isOpen()) {
      dbTool.getSqliteDB()
          .execSQL(
              "delete from user_audioRecord where recordAddress=? and tpoNum=? and questionNum=? "
                  + "and userName=?", new Object[] {
                      recordAddress, tpoNum, questionNum, Data.getInstance().getUserBean().getUserName()
                  });
    }
  }

  @Override public List<RecordDetail> getRecordDetailList(int tpoNum, int questionNum) {
    List<RecordDetail> list = new ArrayList<>();
    // The int arguments become strings because rawQuery takes String selection arguments, so
    // tpoNum 3 and questionNum 2 bind as "3" and "2".
    Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_audioRecord "
            + "where tpoNum=? and questionNum=? and userName=?", new String[] {
        tpoNum + "", questionNum + "", Data.getInstance().getUserBean().getUserName()
    });
    // Column indexes are looked up by name on each row; this same row-to-RecordDetail mapping is
    // repeated in the other two list queries, so a new column must be added to all three.
    while (cursor.moveToNext()) {
      RecordDetail recordDetail = new RecordDetail();
      recordDetail.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
      recordDetail.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
      recordDetail.setRecordAddress(cursor.getString(cursor.getColumnIndex("recordAddress")));
      recordDetail.setRecordDuration(cursor.getInt(cursor.getColumnIndex("recordDuration")));
      recordDetail.setThumbuptimes(cursor.getInt(cursor.getColumnIndex("thumbuptimes")));
      recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
      recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
      recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
      list.add(recordDetail);
    }
    cursor.close();
    // With no matching rows the loop never runs and an empty list is returned.
    return list;
  }

  /**
   * Same as getRecordDetailList with an extra status filter, also bound as text.
   */
  @Override
  public List<RecordDetail> getRecordDetailListByStatus(int status, int tpoNum, int questionNum) {
    List<RecordDetail> list = new ArrayList<>();
    Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_audioRecord "
            + "where status=? and tpoNum=? and questionNum=? and userName=?", new String[] {
        status + "", tpoNum + "", questionNum + "",
        Data.getInstance().getUserBean().getUserName()
    });
    while (cursor.moveToNext()) {
      RecordDetail recordDetail = new RecordDetail();
      recordDetail.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
      recordDetail.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
      recordDetail.setRecordAddress(cursor.getString(cursor.getColumnIndex("recordAddress")));
      recordDetail.setRecordDuration(cursor.getInt(cursor.getColumnIndex("recordDuration")));
      recordDetail.setThumbuptimes(cursor.getInt(cursor.getColumnIndex("thumbuptimes")));
      recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
      recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
      recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
      list.add(recordDetail);
    }
    cursor.close();
    return list;
  }



  @Override public int getCountWithStatus(int tpoNum, int questionNum) {
    // A blank current user name returns 0 without querying the database.
    if (StringUtils.isBlank(Data.getInstance().getUserBean().getUserName())) {
      return 0;
    }
    Cursor cursor = dbTool.getSqliteDB().rawQuery(
        "select count(1) from user_audioRecord "
            + "where tpoNum =? and questionNum=? and status=0 and userName=?",
        new String[] { tpoNum + "", questionNum + "", Data.getInstance().getUserBean().getUserName() });
    // count(1) yields a single row, so column 0 holds the total; three status-0 rows for tpoNum 2,
    // questionNum 1 return 3.
    if (cursor.moveToFirst()) {
      int count = cursor.getInt(0);
      cursor.close();
      return count;
    }
    cursor.close();
    return 0;
  }

  /**
   * Spans every tpoNum and questionNum for the current user, filtered only by status.
   */
  @Override public List<RecordDetail> getRecordDetailByStatus(int status) {
    List<RecordDetail> list = new ArrayList<>();
    Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_audioRecord "
            + "where status=? and userName=?",
        new String[] { status + "", Data.getInstance().getUserBean().getUserName() });
    while (cursor.moveToNext()) {
      RecordDetail recordDetail = new RecordDetail();
      recordDetail.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
      recordDetail.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
      recordDetail.setRecordAddress(cursor.getString(cursor.getColumnIndex("recordAddress")));
      recordDetail.setRecordDuration(cursor.getInt(cursor.getColumnIndex("recordDuration")));
      recordDetail.setThumbuptimes(cursor.getInt(cursor.getColumnIndex("thumbuptimes")));
      recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
      recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
      recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
      list.add(recordDetail);
    }
    cursor.close();
    return list;
  }

}
