/*
 * Opens the SQLite file kesha.db. On first creation it builds two tables, one per semester name
 * from databaseEntryForKesha, both from createDevotionalTableSqlStatement. An upgrade drops both
 * tables and recreates them empty.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class databaseForKeshaHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "kesha.db";

    private final String SQL_DELETE_SEMESTER_ENTRIES_1 =
            "DROP TABLE IF EXISTS " + databaseEntryForKesha.SEMESTER_1;

    private final String SQL_DELETE_SEMESTER_ENTRIES_2 =
            "DROP TABLE IF EXISTS " + databaseEntryForKesha.SEMESTER_2;

    /**
     * Concatenates the table name into a CREATE TABLE IF NOT EXISTS statement with number INTEGER
     * followed by five TEXT columns. For "semester1" it yields "CREATE TABLE IF NOT EXISTS
     * semester1 (number INTEGER,dateToday TEXT,title TEXT,bibleText TEXT,bibleTextReference
     * TEXT,content TEXT)".
     */
    static String createDevotionalTableSqlStatement(String tableName) {

            return  "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                    databaseEntryForKesha.INDEX_NO + " INTEGER," +
                    databaseEntryForKesha.DATE_TODAY + " TEXT," +
                    databaseEntryForKesha.TITLE + " TEXT," +
                    databaseEntryForKesha.BIBLE_TEXT + " TEXT," +
                    databaseEntryForKesha.BIBLE_TEXT_REF + " TEXT," +
                    databaseEntryForKesha.CONTENT + " TEXT)";
    }

    private final String SQL_CREATE_SEMESTER_ENTRIES_1 = createDevotionalTableSqlStatement(databaseEntryForKesha.SEMESTER_1);
    private final String SQL_CREATE_SEMESTER_ENTRIES_2 = createDevotionalTableSqlStatement(databaseEntryForKesha.SEMESTER_2);

    public databaseForKeshaHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SEMESTER_ENTRIES_1);
        db.execSQL(SQL_CREATE_SEMESTER_ENTRIES_2);
    }

    /**
     * Every row in both tables is lost here; there is no migration, and onCreate recreates them
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_SEMESTER_ENTRIES_1);
        db.execSQL(SQL_DELETE_SEMESTER_ENTRIES_2);
        onCreate(db);
    }
}
