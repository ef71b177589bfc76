/*
 * Counts and reads user_record rows. The counts run count(1) through DatabaseUtils.longForQuery,
 * which always yields one row, and narrow the long to int. The list lookups share one private
 * query that appends a where clause to a fixed select of tpo, module, part and status.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.solnovel.app.model.WrongQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题记录DAO 实现
 */
public class UserRecordDAO implements IUserRecordDAO {
  private DBTool dbTool = null;

  public UserRecordDAO(Context context) {
    dbTool = DBTool.getInstance(context);
  }

  @Override public int getTotalCountByStatus(int type, String moudle, int status) {
    return (int) DatabaseUtils.longForQuery(dbTool.getSqliteDB(),
        "select count(1) from user_record where type=? and moudle=? and status=?",
        new String[] { type + "", moudle, status + "" });
  }

  @Override public int getArticleNumber(int status, int type, int qType, String moudle) {
    return (int) DatabaseUtils.longForQuery(dbTool.getSqliteDB(),
        "select count(1) from (select distinct tponumber,partNum from user_record "
            + "where status=? and type=? and qType=? and moudle=?)",
        new String[] { status + "", type + "", qType + "", moudle });
  }

  @Override
  public List<WrongQuestion> getWrongQuestionListByMoudle(int type, int status, String moudle) {
    return query("type=? and status=? and moudle=? order by tponumber,partNum",
        type + "", status + "", moudle);
  }

  @Override public WrongQuestion getWrongQuestion(int type, int tpoNum, String moudle, int partNum,
      int questionNum) {
    // limit 1 keeps a single row even if duplicates exist.
    List<WrongQuestion> list =
        query("type=? and tponumber=? and moudle=? and partNum=? and questionNum=? limit 1",
            type + "", tpoNum + "", moudle, partNum + "", questionNum + "");
    return list.isEmpty() ? null : list.get(0);
  }

  /**
   * where carries the SQL text with ? placeholders; the values go in args, in the same order.
   */
  private List<WrongQuestion> query(String where, String... args) {
    List<WrongQuestion> list = new ArrayList<>();
    Cursor cursor = dbTool.getSqliteDB()
        .rawQuery("select tponumber,moudle,partNum,status from user_record where " + where, args);
    while (cursor.moveToNext()) {
      // questionNum, type and qType are not selected, so each object carries only these four
      // columns.
      list.add(new WrongQuestion(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
          cursor.getInt(3)));
    }
    cursor.close();
    return list;
  }
}
