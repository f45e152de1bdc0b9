package com.myApp.mazala.kuakiroho;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Test input: documents written into the Firestore replacement's folder, as the server would hold them. */
final class CloudDocuments {
    private CloudDocuments() {
    }

    /** Points the Firestore replacement at a new, empty folder. */
    static void useEmptyStore() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("firestore").toString());
    }

    static void put(DocumentReference document, String... fieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            fields.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        document.set(fields);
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
            DocumentReference monthDocument = store.collection("Kesha").document((month < 10 ? "0" : "") + month + " " + monthName);
            put(monthDocument, "year", yearText);
            for (int day = 1; day <= MethodUtils.getNoOfDays(month, year); day++) {
                put(monthDocument.collection("data").document(monthName + "_" + (day < 10 ? "0" : "") + day),
                        "a", devotionalTitle(month, day), "b", "Mstari wa siku", "c", "Zaburi 23:" + day,
                        "d", "Soma *kwa makini* leo.", "date", monthName + ", " + day + ", " + year);
            }
        }
    }

    /** The devotional rows a download of this year leaves in kesha.db (months 1-6 in the first half-year). */
    static void storedDevotional(Context context) {
        SQLiteDatabase database = new databaseForKeshaHelper(context).getWritableDatabase();
        int year = MethodUtils.getCurrYear();
        int lastMonth = KeshaDownloadTask.isInFirstSemester() ? 6 : 12;
        int number = 0;
        for (int month = 1; month <= lastMonth; month++) {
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

    static void delete(String path) {
        new File(System.getProperty("firestore.dir"), path + ".json").delete();
    }
}
