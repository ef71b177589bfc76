/*
 * Opens the app's one SQLite database and shares its writable handle with every DAO. getInstance
 * builds the instance lazily under the class lock, so only one helper and connection exist, and it
 * keeps the application context so no activity is held. The nested helper creates all five tables
 * on the first open of database version 1.
 */
package com.solnovel.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app database; its helper creates every table the DAOs read.
 */
public class DBTool {
  private static DBTool instance = null;
  private final SQLiteDatabase sqliteDB;

  private DBTool(Context context) {
    // Opening here creates the file and runs onCreate on first use; every later getSqliteDB call
    // returns this same handle.
    sqliteDB = new DBHelper(context).getWritableDatabase();
  }

  public static synchronized DBTool getInstance(Context context) {
    if (instance == null) {
      instance = new DBTool(context.getApplicationContext());
    }
    return instance;
  }

  public SQLiteDatabase getSqliteDB() {
    return sqliteDB;
  }

  private static class DBHelper extends SQLiteOpenHelper {

    DBHelper(Context context) {
      super(context, "piketuofu.db", null, 1);
    }

    @Override public void onCreate(SQLiteDatabase db) {
      db.execSQL("create table user_audioRecord(id integer primary key autoincrement,userId integer,"
          + "userName text,recordAddress text,recordDuration integer,thumbuptimes integer,"
          + "questionNum integer,tpoNum integer,status integer)");
      // Wrong-question records: status 0 still wrong, 1 eliminated.
      db.execSQL("create table user_record(id integer primary key autoincrement,type integer,"
          + "moudle text,tponumber integer,partNum integer,questionNum integer,qType integer,"
          + "status integer)");
      // Each part's main audio; its id is what tpo_question.pid and TPODAO.getTPPassageByPid refer
      // to.
      db.execSQL("create table tpo_part(id integer primary key autoincrement,tponumber integer,"
          + "moudle text,partNum integer,mp3 text)");
      // pid is the id of the question's tpo_part row.
      db.execSQL("create table tpo_question(id integer primary key autoincrement,pid integer,"
          + "tpoNum integer,moudle text,partNum integer,questionNum integer,type text,"
          + "qType integer,detail text)");
      // No key column: rows are found by tponumber and partNum, and duplicates are not prevented.
      db.execSQL("create table tpo_script(tponumber integer,partNum integer,script text)");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
}
