/*
 * String constants naming the lesson columns and four quarterly tables. SQL statements and cursor
 * lookups can use these names so they all spell them the same way.
 */
package com.myApp.mazala.kuakiroho;

public class databaseEntryForLesson {

    //Fields names

    public static final String INDEX_NO = "number";
    public static final String SABBATH_TEXT = "sabbathText";
    public static final String MEMORY_TEXT = "memoryText";
    public static final String TITLE = "title";
    public static final String FINAL_TEXT = "finalText";
    public static final String DATE_TODAY = "dateToday";
    public static final String CONTENT = "content";

    //Table names
    public static final String QUARTER_TABLE_NAME_1 = "quarter1";
    public static final String QUARTER_TABLE_NAME_2 = "quarter2";
    public static final String QUARTER_TABLE_NAME_3 = "quarter3";
    public static final String QUARTER_TABLE_NAME_4 = "quarter4";
}
