/*
 * Keeps a second local database, "teachers.Notes.db", with four quarter tables whose rows hold a
 * lesson number and five page texts. onCreate builds the tables, and onUpgrade drops and rebuilds
 * them, losing their rows. addTeachersNotesToLocalDatabase writes one array of page strings as a
 * single row.
 */
package com.myApp.mazala.kuakiroho;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class databaseForTeachersLessonHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "teachers.Notes.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * These column names are shared by the CREATE statement and the inserts, so the two stay in
     * step.
     */
    static final String PAGE_1 = "page1";
    static final String PAGE_2 = "page2";
    static final String PAGE_3 = "page3";
    static final String PAGE_4 = "page4";
    static final String PAGE_5 = "page5";

    public databaseForTeachersLessonHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    static String deleteTableStatement(String tableName) {
        return "DROP TABLE IF EXISTS "+tableName;
    }
    /**
     * There is no primary key, so a repeated number adds a second row instead of replacing the
     * first.
     */
    static String createTeachersLessonTableSqlStatement(final String tableName) {
        return  "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "number INTEGER,"+
                PAGE_1 + " TEXT,"+
                PAGE_2 + " TEXT,"+
                PAGE_3 + " TEXT,"+
                PAGE_4 + " TEXT,"+
                PAGE_5 + " TEXT"+
                ")";
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createTeachersLessonTableSqlStatement("quarter1"));
        sqLiteDatabase.execSQL(createTeachersLessonTableSqlStatement("quarter2"));
        sqLiteDatabase.execSQL(createTeachersLessonTableSqlStatement("quarter3"));
        sqLiteDatabase.execSQL(createTeachersLessonTableSqlStatement("quarter4"));
    }

    /**
     * The drop has to come first: CREATE TABLE IF NOT EXISTS alone would keep the old tables with
     * their old schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(deleteTableStatement("quarter1"));
        sqLiteDatabase.execSQL(deleteTableStatement("quarter2"));
        sqLiteDatabase.execSQL(deleteTableStatement("quarter3"));
        sqLiteDatabase.execSQL(deleteTableStatement("quarter4"));
        onCreate(sqLiteDatabase);
    }

    /**
     * A null array inserts nothing. A non-null array needs at least five elements, since a shorter
     * one throws ArrayIndexOutOfBoundsException; elements past index 4 are ignored.
     */
    private void addTeachersNotesToLocalDatabase(SQLiteDatabase database, String quarter, String[] pages, int number) {
            if (pages != null) {
                ContentValues values = new ContentValues();
                values.put(PAGE_1, pages[0]);
                values.put(PAGE_2, pages[1]);
                values.put(PAGE_3, pages[2]);
                values.put(PAGE_4, pages[3]);
                values.put(PAGE_5, pages[4]);
                values.put("number", number);
                database.insert(quarter, null, values);
            }
    }

}
