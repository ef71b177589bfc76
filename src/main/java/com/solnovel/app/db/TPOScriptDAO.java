/*
 * Looks up the script text of one listening part in tpo_script; the module is not part of the
 * lookup.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.Cursor;

/**
 * Scripts of the TPO listening parts.
 */
public class TPOScriptDAO {
  private DBTool dbTool = null;

  public TPOScriptDAO(Context context) {
    dbTool = DBTool.getInstance(context);
  }

  /** The part's script, or null. */
  public String getListeningPartScript(int tpoNum, int partNum) {
    String script = null;
    Cursor cursor = dbTool.getSqliteDB()
        .rawQuery("select script from tpo_script where tponumber=? and partNum=?",
            new String[] { tpoNum + "", partNum + "" });
    // With several matching rows only the first one returned is used.
    if (cursor.moveToFirst()) {
      script = cursor.getString(0);
    }
    cursor.close();
    return script;
  }
}
