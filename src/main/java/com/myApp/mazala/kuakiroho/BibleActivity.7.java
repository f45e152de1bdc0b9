package com.myApp.mazala.kuakiroho;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Each loader follows the same pattern: read the chapter count, fill an array from one
 * string-array resource per chapter, then copy it into a Bundle under one-based string keys.
 * Adding a chapter means adding its resource, one assignment, and raising the count resource
 * together.
 */
public class BibleActivity extends AppCompatActivity {

    /**
     * Builds a new Bundle of Hosea's chapter texts. It is static and reads only the given
     * context's resources, so no activity instance is needed. Each call reads all fourteen
     * resources again and returns a fresh Bundle.
     */
    private static Bundle load_Hosea(Context context) {
        Bundle hosea_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.hosea));
        // The size comes from the count resource, not from the assignments below, so the two must
        // agree. A count below the number of hard-coded chapters throws
        // ArrayIndexOutOfBoundsException at the first extra assignment. A larger count leaves
        // trailing slots null. A negative count throws NegativeArraySizeException, and non-numeric
        // text fails earlier in parseInt with NumberFormatException. Here fourteen slots, 0 to 13,
        // are filled.
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.hosea_1)[0];
        // Only element 0 of each chapter's string array is read, and any further items in the
        // resource are ignored. An empty chapter array throws ArrayIndexOutOfBoundsException and
        // the whole load fails.
        chapters[1] = context.getResources().getStringArray(R.array.hosea_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.hosea_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.hosea_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.hosea_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.hosea_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.hosea_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.hosea_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.hosea_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.hosea_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.hosea_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.hosea_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.hosea_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.hosea_14)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            // Keys are one-based chapter numbers held as strings, so index 0 is stored under "1"
            // and index 13 under "14". A reader must look up "14", not "13". Every slot up to the
            // array length is written, so an unfilled slot is stored with a null value under its
            // key rather than left out.
            hosea_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        // The Bundle is built fresh on every call and is not kept by this class, so a caller that
        // changes it affects only its own copy.
        return hosea_Bundle;
    }

    /**
     * Builds Joel's Bundle from three chapter resources. The count resource must read "3", or the
     * array and the assignments fall out of step as described for Hosea.
     */
    private static Bundle load_Joel(Context context) {
        Bundle joel_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yoeli));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yoeli_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yoeli_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yoeli_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            joel_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return joel_Bundle;
    }

    /**
     * Builds Amos's Bundle from nine chapter resources, keyed "1" to "9" when the count resource
     * reads "9".
     */
    private static Bundle load_Amos(Context context) {
        Bundle amos_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.amosi));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.amosi_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.amosi_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.amosi_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.amosi_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.amosi_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.amosi_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.amosi_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.amosi_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.amosi_9)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            amos_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return amos_Bundle;
    }

    /**
     * Obadiah has one assignment, so the count resource must read "1" and the result holds only
     * the key "1". A higher count adds keys with null values.
     */
    private static Bundle load_Obadiah(Context context) {
        Bundle obadiah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.obadia));
        // With a count of 1 this array has a single slot. A count of 0 throws
        // ArrayIndexOutOfBoundsException on the assignment below.
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.obadia_1)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            obadiah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return obadiah_Bundle;
    }

    /**
     * Builds Jonah's Bundle from four chapter resources, keyed "1" to "4" when the count resource
     * reads "4".
     */
    private static Bundle load_Jonah(Context context) {
        Bundle jonah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yona));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yona_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yona_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yona_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.yona_4)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            jonah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return jonah_Bundle;
    }

    /**
     * Builds Micah's Bundle from seven chapter resources, keyed "1" to "7" when the count resource
     * reads "7".
     */
    private static Bundle load_Micah(Context context) {
        Bundle micah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.mika));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.mika_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.mika_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.mika_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.mika_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.mika_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.mika_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.mika_7)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            micah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return micah_Bundle;
    }

    /**
     * Builds Nahum's Bundle from three chapter resources, keyed "1" to "3" when the count resource
     * reads "3".
     */
    private static Bundle load_Nahum(Context context) {
        Bundle nahum_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.nahumu));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.nahumu_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.nahumu_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.nahumu_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            nahum_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return nahum_Bundle;
    }

    /**
     * Builds Habakuk's Bundle from three chapter resources, keyed "1" to "3" when the count
     * resource reads "3".
     */
    private static Bundle load_Habakuk(Context context) {
        Bundle habakuk_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.habakuki));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.habakuki_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.habakuki_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.habakuki_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            habakuk_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return habakuk_Bundle;
    }

    /**
     * Builds Sephaniah's Bundle from three chapter resources, keyed "1" to "3" when the count
     * resource reads "3".
     */
    private static Bundle load_Sephaniah(Context context) {
        Bundle sephaniah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.sefania));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.sefania_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.sefania_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.sefania_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            sephaniah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return sephaniah_Bundle;
    }

    /**
     * Builds Haggai's Bundle from two chapter resources, keyed "1" and "2" when the count resource
     * reads "2".
     */
    private static Bundle load_Haggai(Context context) {
        Bundle haggai_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.hagai));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.hagai_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.hagai_2)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            haggai_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return haggai_Bundle;
    }

    /**
     * Builds Zechariah's Bundle from fourteen chapter resources, keyed "1" to "14" when the count
     * resource reads "14".
     */
    private static Bundle load_Zechariah(Context context) {
        Bundle zechariah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.zekaria));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.zekaria_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.zekaria_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.zekaria_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.zekaria_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.zekaria_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.zekaria_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.zekaria_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.zekaria_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.zekaria_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.zekaria_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.zekaria_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.zekaria_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.zekaria_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.zekaria_14)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            zechariah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return zechariah_Bundle;
    }

    /**
     * Builds Malachi's Bundle from four chapter resources, keyed "1" to "4" when the count
     * resource reads "4".
     */
    private static Bundle load_Malachi(Context context) {
        Bundle malachi_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.malaki));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.malaki_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.malaki_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.malaki_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.malaki_4)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            malachi_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return malachi_Bundle;
    }

    /**
     * Builds Matthew's Bundle from twenty-eight chapter resources. The count resource must read
     * "28" to match the assignments.
     */
    private static Bundle load_Mathew(Context context) {
        Bundle mathew_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.mathayo));
        // Index 27 is the last slot filled and is stored under key "28" by the loop.
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.mathayo_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.mathayo_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.mathayo_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.mathayo_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.mathayo_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.mathayo_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.mathayo_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.mathayo_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.mathayo_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.mathayo_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.mathayo_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.mathayo_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.mathayo_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.mathayo_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.mathayo_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.mathayo_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.mathayo_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.mathayo_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.mathayo_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.mathayo_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.mathayo_21)[0];
        chapters[21] = context.getResources().getStringArray(R.array.mathayo_22)[0];
        chapters[22] = context.getResources().getStringArray(R.array.mathayo_23)[0];
        chapters[23] = context.getResources().getStringArray(R.array.mathayo_24)[0];
        chapters[24] = context.getResources().getStringArray(R.array.mathayo_25)[0];
        chapters[25] = context.getResources().getStringArray(R.array.mathayo_26)[0];
        chapters[26] = context.getResources().getStringArray(R.array.mathayo_27)[0];
        chapters[27] = context.getResources().getStringArray(R.array.mathayo_28)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            mathew_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return mathew_Bundle;
    }

    /**
     * Builds Mark's Bundle from sixteen chapter resources, keyed "1" to "16" when the count
     * resource reads "16".
     */
    private static Bundle load_Mark(Context context) {
        Bundle mark_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.marko));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.marko_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.marko_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.marko_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.marko_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.marko_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.marko_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.marko_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.marko_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.marko_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.marko_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.marko_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.marko_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.marko_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.marko_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.marko_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.marko_16)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            mark_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return mark_Bundle;
    }

    /**
     * Builds Luke's Bundle from twenty-four chapter resources, keyed "1" to "24" when the count
     * resource reads "24".
     */
    private static Bundle load_Luke(Context context) {
        Bundle luke_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.luka));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.luka_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.luka_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.luka_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.luka_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.luka_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.luka_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.luka_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.luka_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.luka_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.luka_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.luka_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.luka_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.luka_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.luka_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.luka_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.luka_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.luka_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.luka_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.luka_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.luka_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.luka_21)[0];
        chapters[21] = context.getResources().getStringArray(R.array.luka_22)[0];
        chapters[22] = context.getResources().getStringArray(R.array.luka_23)[0];
        chapters[23] = context.getResources().getStringArray(R.array.luka_24)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            luke_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return luke_Bundle;
    }

    /**
     * Builds John's Bundle from twenty-one chapter resources, keyed "1" to "21" when the count
     * resource reads "21".
     */
    private static Bundle load_John(Context context) {
        Bundle john_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yohana));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yohana_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yohana_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yohana_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.yohana_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.yohana_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.yohana_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.yohana_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.yohana_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.yohana_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.yohana_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.yohana_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.yohana_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.yohana_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.yohana_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.yohana_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.yohana_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.yohana_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.yohana_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.yohana_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.yohana_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.yohana_21)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            john_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return john_Bundle;
    }

}
