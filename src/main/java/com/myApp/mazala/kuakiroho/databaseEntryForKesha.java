package com.myApp.mazala.kuakiroho;

import android.provider.BaseColumns;

/* Defines the table contents */
public class databaseEntryForKesha implements BaseColumns {
    //Field names
    public static final String INDEX_NO = "number";
    /**
     * createDevotionalTableSqlStatement builds its columns from these names. Renaming one changes
     * the schema of new databases only.
     */
    public static final String BIBLE_TEXT_REF = "bibleTextReference";
    public static final String TITLE = "title";
    public static final String BIBLE_TEXT = "bibleText";
    public static final String CONTENT = "content";

    //Table names, followed by the date field
    public static final String SEMESTER_1 = "semester1";
    public static final String SEMESTER_2 = "semester2";
    /**
     * This is a TEXT column in both semester tables, not a table.
     */
    public static final String DATE_TODAY = "dateToday";
}
