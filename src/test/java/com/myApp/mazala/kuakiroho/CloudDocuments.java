/*
 * Builds test data for the app's cloud and local stores. useEmptyStore points the system property
 * "firestore.dir" at a fresh temporary folder. put, devotionalYear and lessonYear then write
 * documents through the Firestore API, read fetches one document back, and delete removes one
 * document's JSON file from that folder. storedDevotional skips the cloud entirely and writes the
 * rows a finished devotional download leaves in the local SQLite database. The quarter dates are
 * worked out from today's date.
 */
package com.myApp.mazala.kuakiroho;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Test input: documents written into the Firestore replacement's folder, as the server would hold them. */
final class CloudDocuments {
    private CloudDocuments() {
    }

    /** Points the Firestore replacement at a new, empty folder. */
    static void useEmptyStore() throws Exception {
        // Each call makes a new temporary folder, so documents written by earlier tests are not
        // seen.
        System.setProperty("firestore.dir", Files.createTempDirectory("firestore").toString());
    }

    /**
     * Arguments alternate field name and value; an odd count throws on the last name. If a name
     * appears twice, its later value wins. set replaces the whole document.
     */
    static void put(DocumentReference document, String... fieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            fields.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        document.set(fields);
    }

    /** A document as the app reads it back from the store. */
    static DocumentSnapshot read(String collection, String document) throws Exception {
        // get completes asynchronously. settle runs the main looper so the task can finish before
        // getResult, which throws if it has not completed.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(document).get();
        AppHost.settle();
        return read.getResult();
    }

    static String devotionalTitle(int month, int day) {
        return "Somo la " + LauncherActivity.getMonth(month) + " " + day;
    }

    /** The devotional of the given year: titles, month documents and one document per day. */
    static void devotionalYear(int year) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        String yearText = String.valueOf(year);
        put(store.collection("Kesha").document("Titles"), "year", yearText, "semester 1", "Neema ya Januari hadi Juni",
                "semester 2", "Neema ya Julai hadi Desemba");
        for (int month = 1; month <= 12; month++) {
            String monthName = LauncherActivity.getMonth(month);
            // The month document's id is the zero-padded month number and the month name: month 3
            // gives "03 " followed by the name.
            DocumentReference monthDocument = store.collection("Kesha").document((month < 10 ? "0" : "") + month + " " + monthName);
            put(monthDocument, "year", yearText);
            // getNoOfDays takes the year, so February's length follows that year.
            for (int day = 1; day <= MethodUtils.getNoOfDays(month, year); day++) {
                // Day ids zero-pad the day, so day 5 of month 1 becomes "<name>_05". That is the
                // document DevotionalTest deletes as "Januari_05".
                put(monthDocument.collection("data").document(monthName + "_" + (day < 10 ? "0" : "") + day),
                        "a", devotionalTitle(month, day), "b", "Mstari wa siku", "c", "Zaburi 23:" + day,
                        "d", "Soma *kwa makini* leo.", "date", monthName + ", " + day + ", " + year);
            }
        }
    }

    /** The devotional rows a download of this year leaves in kesha.db (months 1-6 in the first half-year). */
    static void storedDevotional(Context context) {
        // Writes straight into the helper's database, as if the download had already finished.
        SQLiteDatabase database = new databaseForKeshaHelper(context).getWritableDatabase();
        int year = MethodUtils.getCurrYear();
        // In the first half-year only months 1–6 are written; otherwise all twelve months are
        // written.
        int lastMonth = KeshaDownloadTask.isInFirstSemester() ? 6 : 12;
        int number = 0;
        for (int month = 1; month <= lastMonth; month++) {
            // Numbering restarts at July, so 1 July is row 1 of semester2, just as 1 January is
            // row 1 of semester1.
            if (month == 7) {
                number = 0;
            }
            for (int day = 1; day <= MethodUtils.getNoOfDays(month, year); day++) {
                ContentValues row = new ContentValues();
                row.put("number", ++number);
                row.put("dateToday", LauncherActivity.getMonth(month) + ", " + day + ", " + year);
                row.put("title", devotionalTitle(month, day));
                row.put("bibleText", "Mstari wa siku");
                row.put("bibleTextReference", "Zaburi 23:" + day);
                row.put("content", "Soma *kwa makini* leo.");
                database.insert(month <= 6 ? "semester1" : "semester2", null, row);
            }
        }
        database.close();
    }

    /** The Saturday that opens the lesson year: the one in the last week of December before it. */
    static LocalDate lessonYearStart(int year) {
        // Starts at 25 December of the year before and walks forward to the first Saturday, which
        // always falls from 25 to 31 December. If the 25th is a Wednesday, the start is the 28th.
        LocalDate start = LocalDate.of(year - 1, 12, 25);
        while (start.getDayOfWeek() != DayOfWeek.SATURDAY) {
            start = start.plusDays(1);
        }
        return start;
    }

    /** The first day of a quarter of 13 weeks, in the lesson year that holds today (Q4 stays in the last one). */
    static LocalDate quarterStart(int quarter) {
        LocalDate today = LocalDate.now();
        LocalDate start = lessonYearStart(today.getYear());
        // 364 days make 52 weeks. Once today is past day 363 of this lesson year, quarters 1–3
        // move into the next lesson year, while quarter 4 stays in the current one.
        if (quarter < 4 && today.isAfter(start.plusDays(363))) {
            start = lessonYearStart(today.getYear() + 1);
        }
        // Each quarter is 91 days, so quarter 3 starts 182 days after the year's start.
        return start.plusDays(91L * (quarter - 1));
    }

    static String dateText(LocalDate date) {
        return LauncherActivity.getMonth(date.getMonthValue()) + ", " + date.getDayOfMonth() + ", " + date.getYear();
    }

    /** The four quarters of lessons: quarter documents, 91 day documents and 65 teachers' notes pages each. */
    static void lessonYear() {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        for (int quarter = 1; quarter <= 4; quarter++) {
            LocalDate start = quarterStart(quarter);
            DocumentReference quarterDocument = store.collection("Lesoni").document("Quarter " + quarter);
            // "state" is the year of the quarter's 46th day, so a quarter that starts in late
            // December gets the following year.
            put(quarterDocument, "state", String.valueOf(start.plusDays(45).getYear()), "QuarterStartDate", dateText(start),
                    "QuarterTitle", "Robo ya " + quarter + ": Imani hai");
            for (int day = 0; day < 91; day++) {
                LocalDate date = start.plusDays(day);
                // Seven days per week: days 0–6 are week 1, and day 90 is week 13.
                int week = day / 7 + 1;
                // Ids use day + 1, so padding stops at day 9: day 8 gives "day_09" and day 9 gives
                // "day_10".
                DocumentReference dayDocument = quarterDocument.collection("data").document("day_" + (day < 9 ? "0" : "") + (day + 1));
                // The quarter starts on a Saturday, so Saturdays fall on days 0, 7, 14, … and
                // Fridays on days 6, 13, …, each with its own set of field names. Friday holds two
                // questions joined by "@@@".
                if (date.getDayOfWeek() == DayOfWeek.SATURDAY) {
                    put(dayDocument, "date", dateText(date), "sKey1", "Somo la " + week + " la robo " + quarter,
                            "sKey2", "Soma #Yohana 3:16#.", "sKey3", "Mungu aliupenda ulimwengu (Yohana 3:16).",
                            "sKey4", "Juma hili tunajifunza *imani*.");
                } else if (date.getDayOfWeek() == DayOfWeek.FRIDAY) {
                    put(dayDocument, "date", dateText(date), "fKey1", "Jifunze zaidi", "fKey2", "Soma sura ya juma.",
                            "fKey3", "Swali la kwanza?@@@Swali la pili?");
                } else {
                    put(dayDocument, "date", dateText(date), "oKey1", "Siku ya " + (day + 1) + " ya robo " + quarter,
                            "oKey2", "Somo la siku, soma #Mt 5:3-10#.", "oKey3", "hakuna");
                }
            }
            // 13 weeks of 5 pages give the 65 notes pages each quarter.
            for (int week = 1; week <= 13; week++) {
                for (int page = 1; page <= 5; page++) {
                    put(quarterDocument.collection("notes").document("week_" + (week < 10 ? "0" : "") + week)
                            .collection("pages").document("page." + page), "notes", "Maelezo ya walimu, juma " + week + " ukurasa " + page);
                }
            }
        }
    }

    static void delete(String path) {
        // A document lives at "<path>.json" under the store folder, so this needs useEmptyStore to
        // have set the property first.
        new File(System.getProperty("firestore.dir"), path + ".json").delete();
    }
}
