/*
 * Reads a part's tpo_question rows and builds a passage from a tpo_part row. Both methods query
 * the shared handle with bound arguments and close the cursor before returning.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.Cursor;

import com.solnovel.app.model.ListeningTopic;
import com.solnovel.app.model.TPPassage;
import com.solnovel.app.model.TPQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * TPO questions and passages.
 */
public class TPODAO implements ITPODAO {
  private DBTool dbTool = null;

  public TPODAO(Context context) {
    dbTool = DBTool.getInstance(context);
  }

  @Override public List<TPQuestion> getTPQuestionListByPartNum(int tpoNum, String moudle, int partNum) {
    List<TPQuestion> list = new ArrayList<>();
    // Numbers are bound as text; integer column affinity converts them, so tpoNum 3 still matches
    // a stored 3.
    Cursor cursor = dbTool.getSqliteDB().rawQuery(
        "select pid,tpoNum,moudle,partNum,questionNum,type,qType,detail from tpo_question "
            + "where tpoNum=? and moudle=? and partNum=? order by questionNum",
        new String[] { tpoNum + "", moudle, partNum + "" });
    while (cursor.moveToNext()) {
      // Indexes follow the select order, 0 pid through 7 detail, which is also the constructor's
      // parameter order.
      list.add(new TPQuestion(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
          cursor.getInt(3), cursor.getInt(4), cursor.getString(5), cursor.getInt(6),
          cursor.getString(7)));
    }
    cursor.close();
    // An empty list, never null, when the part has no questions.
    return list;
  }

  @Override public TPPassage getTPPassageByPid(int pid) {
    TPPassage passage = null;
    Cursor cursor = dbTool.getSqliteDB()
        .rawQuery("select mp3 from tpo_part where id=?", new String[] { pid + "" });
    if (cursor.moveToFirst()) {
      // Only the audio name is filled; the topic's script stays null until set, for example from
      // TPOScriptDAO.
      passage = new TPPassage(new ListeningTopic(cursor.getString(0)));
    }
    cursor.close();
    return passage;
  }
}
