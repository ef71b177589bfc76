/*
 * Reads the audio name of one tpo_part row, found by tpo, module and part number, through the
 * shared database handle.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.Cursor;

import com.solnovel.app.model.ListeningPart;

/**
 * TPO parts and their main audio.
 */
public class PartDAO implements IPartDAO {
  private DBTool dbTool = null;

  public PartDAO(Context context) {
    dbTool = DBTool.getInstance(context);
  }

  @Override public ListeningPart getListeningPartByPartNum(int tpoNum, String moudle, int partNum) {
    ListeningPart part = null;
    Cursor cursor = dbTool.getSqliteDB()
        .rawQuery("select mp3 from tpo_part where tponumber=? and moudle=? and partNum=?",
            new String[] { tpoNum + "", moudle, partNum + "" });
    // If several rows match, only the first one returned is used.
    if (cursor.moveToFirst()) {
      part = new ListeningPart(tpoNum, moudle, partNum, cursor.getString(0));
    }
    // Closed before returning on both paths, so no cursor is left open.
    cursor.close();
    return part;
  }
}
