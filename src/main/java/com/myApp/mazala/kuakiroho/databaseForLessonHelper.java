/*
 * Keeps a local SQLite database, "lesson.db", with four tables, quarter1 to quarter4, that share
 * one schema for a day's lesson text. onCreate builds the four tables, and onUpgrade drops them
 * and rebuilds them empty. addDocumentToLocalDatabase turns a Firestore document into one row of a
 * chosen quarter table. It picks which document fields fill which columns from the weekday index
 * of the document's "date" string.
 */
package com.myApp.mazala.kuakiroho;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;

public class databaseForLessonHelper extends SQLiteOpenHelper {

    /**
     * Changing the file name makes the helper open a different, empty database file.
     */
    private static final String DATABASE_NAME = "lesson.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which wipes all four tables.
     */
    private static final int DATABASE_VERSION = 1;

    public databaseForLessonHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    /**
     * The name is spliced into the SQL text as is, so it must be a plain SQLite identifier such as
     * "quarter1".
     */
    static String deleteTableStatement(String tableName) {
        return "DROP TABLE IF EXISTS "+tableName;
    }
    /**
     * IF NOT EXISTS makes repeated calls harmless. The table has no primary key, so inserting the
     * same lesson number twice stores two rows.
     */
    static String createLessonTableSqlStatement(final String tableName) {
        return  "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "number INTEGER,"+
                "dateToday TEXT,"+
                "title TEXT,"+
                "sabbathText TEXT,"+
                "memoryText TEXT,"+
                "finalText TEXT,"+
                "content TEXT"+
                ")";
    }


    /**
     * Runs only when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createLessonTableSqlStatement("quarter1"));
        sqLiteDatabase.execSQL(createLessonTableSqlStatement("quarter2"));
        sqLiteDatabase.execSQL(createLessonTableSqlStatement("quarter3"));
        sqLiteDatabase.execSQL(createLessonTableSqlStatement("quarter4"));
    }

    /**
     * Every stored lesson is discarded here and the tables come back empty, so their data has to
     * be loaded again after an upgrade.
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
     * Inserts nothing when the document has no "date" string. Columns that a branch does not put
     * are stored as NULL.
     */
    private void addDocumentToLocalDatabase(SQLiteDatabase database, DocumentSnapshot documentSnapshot, String quarter, int number) {
        ContentValues values;
        String dateToday = documentSnapshot.getString("date");
        if (dateToday != null) {
            // The three indices parsed from the date feed the weekday lookup, whose result picks
            // one of the three field layouts below.
            int[] monthAndDate = MethodUtils.getMonthAndDateIndicesFromString(dateToday);
            int dayOfWeek = MethodUtils.getDayOfTheWeekIndex(monthAndDate[0],monthAndDate[1],monthAndDate[2]);
            Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[0] == " + monthAndDate[0]);
            Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[1] == " + monthAndDate[1]);
            Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[2] == " + monthAndDate[2]);
            Log.d(Lesson.TAG, "addDocumentToLocalDatabase: dayOfWeek == " + dayOfWeek);
            // Index 7 reads the s-prefixed fields. It is the only branch that fills sabbathText
            // and memoryText, and it leaves finalText NULL.
            if (dayOfWeek == 7) {
                 values = new ContentValues();
                values.put("title", documentSnapshot.getString("sKey1"));
                values.put("sabbathText", documentSnapshot.getString("sKey2"));
                values.put("memoryText", documentSnapshot.getString("sKey3"));
                values.put("content", documentSnapshot.getString("sKey4"));
                values.put("dateToday", dateToday);
                values.put("number", number);
            }else if(dayOfWeek == 6){
                 values = new ContentValues();
                values.put("title", documentSnapshot.getString("fKey1"));
                values.put("content", documentSnapshot.getString("fKey2"));
                values.put("finalText", documentSnapshot.getString("fKey3"));
                values.put("dateToday", dateToday);
                values.put("number", number);
            }else {
                 values = new ContentValues();
                values.put("title", documentSnapshot.getString("oKey1"));
                values.put("content", documentSnapshot.getString("oKey2"));
                values.put("finalText", documentSnapshot.getString("oKey3"));
                values.put("dateToday", dateToday);
                values.put("number", number);
            }

            // SQLiteDatabase.insert reports a failure by returning -1 rather than by throwing.
            database.insert(quarter, null, values);

        }
    }

}
