package com.myApp.mazala.kuakiroho;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that holds static loaders, each building one Bundle from a count string and a run of
 * string-array resources. All loaders share the shape of load_Acts, so the rules noted there apply
 * to every one of them, with only the entry count and resource names changing.
 */
public class BibleActivity extends AppCompatActivity {

    /**
     * Builds a Bundle keyed "1" to "28" from the first item of matendo_1 through matendo_28.
     * R.string.matendo must parse to exactly 28. A smaller value throws
     * ArrayIndexOutOfBoundsException at the first slot past it. A larger value leaves the tail of
     * the array null, and the loop then stores null under the keys after "28".
     */
    private static Bundle load_Acts(Context c) {

        // Each call makes a new Bundle and rereads every resource, so nothing is kept between
        // calls.
        Bundle book_acts = new Bundle();
        //number of chapters, read from resources
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.matendo)));

        String[] matendo_chapter = new String[NumberOfVerses];

        // Only element 0 of each array is kept and any further items are ignored. An empty array
        // throws ArrayIndexOutOfBoundsException at this point.
        String[] verse_1_1 = c.getResources().getStringArray(R.array.matendo_1);
        matendo_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.matendo_2);
        matendo_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.matendo_3);
        matendo_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.matendo_4);
        matendo_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.matendo_5);
        matendo_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.matendo_6);
        matendo_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.matendo_7);
        matendo_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.matendo_8);
        matendo_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.matendo_9);
        matendo_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.matendo_10);
        matendo_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.matendo_11);
        matendo_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.matendo_12);
        matendo_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.matendo_13);
        matendo_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.matendo_14);
        matendo_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.matendo_15);
        matendo_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.matendo_16);
        matendo_chapter[15] = verse_1_16[0];
        String[] verse_1_17 = c.getResources().getStringArray(R.array.matendo_17);
        matendo_chapter[16] = verse_1_17[0];
        String[] verse_1_18 = c.getResources().getStringArray(R.array.matendo_18);
        matendo_chapter[17] = verse_1_18[0];
        String[] verse_1_19 = c.getResources().getStringArray(R.array.matendo_19);
        matendo_chapter[18] = verse_1_19[0];
        String[] verse_1_20 = c.getResources().getStringArray(R.array.matendo_20);
        matendo_chapter[19] = verse_1_20[0];
        String[] verse_1_21 = c.getResources().getStringArray(R.array.matendo_21);
        matendo_chapter[20] = verse_1_21[0];
        String[] verse_1_22 = c.getResources().getStringArray(R.array.matendo_22);
        matendo_chapter[21] = verse_1_22[0];
        String[] verse_1_23 = c.getResources().getStringArray(R.array.matendo_23);
        matendo_chapter[22] = verse_1_23[0];
        String[] verse_1_24 = c.getResources().getStringArray(R.array.matendo_24);
        matendo_chapter[23] = verse_1_24[0];
        String[] verse_1_25 = c.getResources().getStringArray(R.array.matendo_25);
        matendo_chapter[24] = verse_1_25[0];
        String[] verse_1_26 = c.getResources().getStringArray(R.array.matendo_26);
        matendo_chapter[25] = verse_1_26[0];
        String[] verse_1_27 = c.getResources().getStringArray(R.array.matendo_27);
        matendo_chapter[26] = verse_1_27[0];
        String[] verse_1_28 = c.getResources().getStringArray(R.array.matendo_28);
        matendo_chapter[27] = verse_1_28[0];


        // Keys are one-based strings, so index 0 is stored as "1" and index 27 as "28". A reader
        // needs getString("1") for the first entry; there is no int key.
        for (int i = 0; i < matendo_chapter.length; i++) {
            book_acts.putString(String.valueOf(i + 1), matendo_chapter[i]);
        }
        return book_acts;

    }

    /**
     * Same pattern as load_Acts with 16 entries, warumi_1 through warumi_16. R.string.warumi must
     * parse to 16, and the Bundle gets keys "1" to "16".
     */
    private static Bundle load_Romans(Context c) {

        Bundle book_romans = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.warumi)));

        String[] warumi_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.warumi_1);
        warumi_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.warumi_2);
        warumi_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.warumi_3);
        warumi_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.warumi_4);
        warumi_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.warumi_5);
        warumi_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.warumi_6);
        warumi_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.warumi_7);
        warumi_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.warumi_8);
        warumi_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.warumi_9);
        warumi_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.warumi_10);
        warumi_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.warumi_11);
        warumi_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.warumi_12);
        warumi_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.warumi_13);
        warumi_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.warumi_14);
        warumi_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.warumi_15);
        warumi_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.warumi_16);
        warumi_chapter[15] = verse_1_16[0];

        for (int i = 0; i < warumi_chapter.length; i++) {
            book_romans.putString(String.valueOf(i + 1), warumi_chapter[i]);
        }
        return book_romans;
    }

    /**
     * 16 entries from wakorintho_1_1 through wakorintho_1_16. In these array names the 1 after
     * wakorintho belongs to this loader and the last number is the entry, so wakorintho_1_16 fills
     * slot 15 and key "16". R.string.wakorintho_1 must parse to 16.
     */
    private static Bundle load_Corinthians_1(Context c) {

        Bundle book_Corinthians_1 = new Bundle();

        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakorintho_1)));

        String[] wakorintho_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wakorintho_1_1);
        wakorintho_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wakorintho_1_2);
        wakorintho_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wakorintho_1_3);
        wakorintho_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wakorintho_1_4);
        wakorintho_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wakorintho_1_5);
        wakorintho_1_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.wakorintho_1_6);
        wakorintho_1_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.wakorintho_1_7);
        wakorintho_1_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.wakorintho_1_8);
        wakorintho_1_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.wakorintho_1_9);
        wakorintho_1_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.wakorintho_1_10);
        wakorintho_1_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.wakorintho_1_11);
        wakorintho_1_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.wakorintho_1_12);
        wakorintho_1_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.wakorintho_1_13);
        wakorintho_1_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.wakorintho_1_14);
        wakorintho_1_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.wakorintho_1_15);
        wakorintho_1_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.wakorintho_1_16);
        wakorintho_1_chapter[15] = verse_1_16[0];

        for (int i = 0; i < wakorintho_1_chapter.length; i++) {
            book_Corinthians_1.putString(String.valueOf(i + 1), wakorintho_1_chapter[i]);
        }
        return book_Corinthians_1;
    }

    /**
     * 13 entries from wakorintho_2_1 through wakorintho_2_13. R.string.wakorintho_2 must parse to
     * 13, and the keys run "1" to "13".
     */
    private static Bundle load_Corinthians_2(Context c) {

        Bundle book_Corinthians_2 = new Bundle();

        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakorintho_2)));

        String[] wakorintho_2_chapter = new String[NumberOfVerses];
        String[] verse_2_1 = c.getResources().getStringArray(R.array.wakorintho_2_1);
        wakorintho_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.wakorintho_2_2);
        wakorintho_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.wakorintho_2_3);
        wakorintho_2_chapter[2] = verse_2_3[0];
        String[] verse_2_4 = c.getResources().getStringArray(R.array.wakorintho_2_4);
        wakorintho_2_chapter[3] = verse_2_4[0];
        String[] verse_2_5 = c.getResources().getStringArray(R.array.wakorintho_2_5);
        wakorintho_2_chapter[4] = verse_2_5[0];
        String[] verse_2_6 = c.getResources().getStringArray(R.array.wakorintho_2_6);
        wakorintho_2_chapter[5] = verse_2_6[0];
        String[] verse_2_7 = c.getResources().getStringArray(R.array.wakorintho_2_7);
        wakorintho_2_chapter[6] = verse_2_7[0];
        String[] verse_2_8 = c.getResources().getStringArray(R.array.wakorintho_2_8);
        wakorintho_2_chapter[7] = verse_2_8[0];
        String[] verse_2_9 = c.getResources().getStringArray(R.array.wakorintho_2_9);
        wakorintho_2_chapter[8] = verse_2_9[0];
        String[] verse_2_10 = c.getResources().getStringArray(R.array.wakorintho_2_10);
        wakorintho_2_chapter[9] = verse_2_10[0];
        String[] verse_2_11 = c.getResources().getStringArray(R.array.wakorintho_2_11);
        wakorintho_2_chapter[10] = verse_2_11[0];
        String[] verse_2_12 = c.getResources().getStringArray(R.array.wakorintho_2_12);
        wakorintho_2_chapter[11] = verse_2_12[0];
        String[] verse_2_13 = c.getResources().getStringArray(R.array.wakorintho_2_13);
        wakorintho_2_chapter[12] = verse_2_13[0];

        for (int i = 0; i < wakorintho_2_chapter.length; i++) {
            book_Corinthians_2.putString(String.valueOf(i + 1), wakorintho_2_chapter[i]);
        }
        return book_Corinthians_2;
    }

    /**
     * 6 entries from wagalatia_1 through wagalatia_6. R.string.wagalatia must parse to 6, and the
     * keys run "1" to "6".
     */
    private static Bundle load_Galatians(Context c) {

        Bundle book_Galatians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wagalatia)));

        String[] wagalatia_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wagalatia_1);
        wagalatia_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wagalatia_2);
        wagalatia_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wagalatia_3);
        wagalatia_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wagalatia_4);
        wagalatia_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wagalatia_5);
        wagalatia_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.wagalatia_6);
        wagalatia_chapter[5] = verse_1_6[0];

        for (int i = 0; i < wagalatia_chapter.length; i++) {
            book_Galatians.putString(String.valueOf(i + 1), wagalatia_chapter[i]);
        }
        return book_Galatians;
    }

    /**
     * 6 entries from waefeso_1 through waefeso_6. R.string.waefeso must parse to 6, and the keys
     * run "1" to "6".
     */
    private static Bundle load_Ephesians(Context c) {

        Bundle book_Ephesians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.waefeso)));
        String[] waefeso_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.waefeso_1);
        waefeso_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.waefeso_2);
        waefeso_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.waefeso_3);
        waefeso_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.waefeso_4);
        waefeso_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.waefeso_5);
        waefeso_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.waefeso_6);
        waefeso_chapter[5] = verse_1_6[0];

        for (int i = 0; i < waefeso_chapter.length; i++) {
            book_Ephesians.putString(String.valueOf(i + 1), waefeso_chapter[i]);
        }
        return book_Ephesians;

    }

    /**
     * 4 entries from wafilipi_1 through wafilipi_4. R.string.wafilipi must parse to 4, and the
     * keys run "1" to "4".
     */
    private static Bundle load_Phillipians(Context c) {

        Bundle book_Phillipians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wafilipi)));

        String[] wafilipi_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wafilipi_1);
        wafilipi_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wafilipi_2);
        wafilipi_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wafilipi_3);
        wafilipi_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wafilipi_4);
        wafilipi_chapter[3] = verse_1_4[0];

        for (int i = 0; i < wafilipi_chapter.length; i++) {
            book_Phillipians.putString(String.valueOf(i + 1), wafilipi_chapter[i]);
        }
        return book_Phillipians;
    }

    /**
     * 4 entries from wakolosai_1 through wakolosai_4. R.string.wakolosai must parse to 4, and the
     * keys run "1" to "4".
     */
    private static Bundle load_Colossians(Context c) {

        Bundle book_Colossians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakolosai)));

        String[] wakolosai_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wakolosai_1);
        wakolosai_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wakolosai_2);
        wakolosai_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wakolosai_3);
        wakolosai_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wakolosai_4);
        wakolosai_chapter[3] = verse_1_4[0];

        for (int i = 0; i < wakolosai_chapter.length; i++) {
            book_Colossians.putString(String.valueOf(i + 1), wakolosai_chapter[i]);
        }
        return book_Colossians;
    }

    /**
     * 5 entries from wathesalonike_1_1 through wathesalonike_1_5. R.string.wathesalonike_1 must
     * parse to 5, and the keys run "1" to "5".
     */
    private static Bundle load_Thessalonians_1(Context c) {

        Bundle book_Thessalonians_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wathesalonike_1)));

        String[] wathesalonike_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wathesalonike_1_1);
        wathesalonike_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wathesalonike_1_2);
        wathesalonike_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wathesalonike_1_3);
        wathesalonike_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wathesalonike_1_4);
        wathesalonike_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wathesalonike_1_5);
        wathesalonike_1_chapter[4] = verse_1_5[0];

        for (int i = 0; i < wathesalonike_1_chapter.length; i++) {
            book_Thessalonians_1.putString(String.valueOf(i + 1), wathesalonike_1_chapter[i]);
        }
        return book_Thessalonians_1;
    }

    /**
     * 3 entries from wathesalonike_2_1 through wathesalonike_2_3. R.string.wathesalonike_2 must
     * parse to 3, and the keys run "1" to "3".
     */
    private static Bundle load_Thessalonians_2(Context c) {

        Bundle book_Thessalonians_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wathesalonike_2)));

        String[] wathesalonike_2_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wathesalonike_2_1);
        wathesalonike_2_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wathesalonike_2_2);
        wathesalonike_2_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wathesalonike_2_3);
        wathesalonike_2_chapter[2] = verse_1_3[0];

        for (int i = 0; i < wathesalonike_2_chapter.length; i++) {
            book_Thessalonians_2.putString(String.valueOf(i + 1), wathesalonike_2_chapter[i]);
        }
        return book_Thessalonians_2;
    }

    /**
     * 6 entries from timotheo_1_1 through timotheo_1_6. R.string.timotheo_1 must parse to 6, and
     * the keys run "1" to "6".
     */
    private static Bundle load_Timothy_1(Context c) {

        Bundle book_Timothy_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.timotheo_1)));
        String[] timotheo_1_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.timotheo_1_1);
        timotheo_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.timotheo_1_2);
        timotheo_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.timotheo_1_3);
        timotheo_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.timotheo_1_4);
        timotheo_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.timotheo_1_5);
        timotheo_1_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.timotheo_1_6);
        timotheo_1_chapter[5] = verse_1_6[0];

        for (int i = 0; i < timotheo_1_chapter.length; i++) {
            book_Timothy_1.putString(String.valueOf(i + 1), timotheo_1_chapter[i]);
        }
        return book_Timothy_1;
    }

    /**
     * 4 entries from timotheo_2_1 through timotheo_2_4. R.string.timotheo_2 must parse to 4, and
     * the keys run "1" to "4".
     */
    private static Bundle load_Timothy_2(Context c) {

        Bundle book_Timothy_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.timotheo_2)));

        String[] timotheo_2_chapter = new String[NumberOfVerses];
        String[] verse_2_1 = c.getResources().getStringArray(R.array.timotheo_2_1);
        timotheo_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.timotheo_2_2);
        timotheo_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.timotheo_2_3);
        timotheo_2_chapter[2] = verse_2_3[0];
        String[] verse_2_4 = c.getResources().getStringArray(R.array.timotheo_2_4);
        timotheo_2_chapter[3] = verse_2_4[0];

        for (int i = 0; i < timotheo_2_chapter.length; i++) {
            book_Timothy_2.putString(String.valueOf(i + 1), timotheo_2_chapter[i]);
        }
        return book_Timothy_2;
    }

    /**
     * 3 entries from tito_1 through tito_3. R.string.tito must parse to 3, and the keys run "1" to
     * "3".
     */
    private static Bundle load_Titus(Context c) {

        Bundle book_Titus = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.tito)));
        String[] tito_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.tito_1);
        tito_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.tito_2);
        tito_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.tito_3);
        tito_chapter[2] = verse_1_3[0];

        for (int i = 0; i < tito_chapter.length; i++) {
            book_Titus.putString(String.valueOf(i + 1), tito_chapter[i]);
        }
        return book_Titus;
    }

    /**
     * A single entry from filemoni_1. R.string.filemoni must parse to 1, which gives the one key
     * "1".
     */
    private static Bundle load_Philemon(Context c) {
        Bundle book_Philemon = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.filemoni)));

        String[] filemoni_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.filemoni_1);
        filemoni_chapter[0] = verse_1_1[0];

        for (int i = 0; i < filemoni_chapter.length; i++) {
            book_Philemon.putString(String.valueOf(i + 1), filemoni_chapter[i]);
        }
        return book_Philemon;
    }

    /**
     * 13 entries from waebrania_1 through waebrania_13. R.string.waebrania must parse to 13, and
     * the keys run "1" to "13".
     */
    private static Bundle load_Hebrew(Context c) {

        Bundle book_Hebrew = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.waebrania)));
        String[] waebrania_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.waebrania_1);
        waebrania_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.waebrania_2);
        waebrania_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.waebrania_3);
        waebrania_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.waebrania_4);
        waebrania_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.waebrania_5);
        waebrania_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.waebrania_6);
        waebrania_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.waebrania_7);
        waebrania_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.waebrania_8);
        waebrania_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.waebrania_9);
        waebrania_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.waebrania_10);
        waebrania_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.waebrania_11);
        waebrania_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.waebrania_12);
        waebrania_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.waebrania_13);
        waebrania_chapter[12] = verse_1_13[0];

        for (int i = 0; i < waebrania_chapter.length; i++) {
            book_Hebrew.putString(String.valueOf(i + 1), waebrania_chapter[i]);
        }
        return book_Hebrew;
    }

    /**
     * 5 entries from yakobo_1 through yakobo_5. R.string.yakobo must parse to 5, and the keys run
     * "1" to "5".
     */
    private static Bundle load_Jacob(Context c) {

        Bundle book_Jacob = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.yakobo)));
        String[] yakobo_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.yakobo_1);
        yakobo_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.yakobo_2);
        yakobo_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.yakobo_3);
        yakobo_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.yakobo_4);
        yakobo_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.yakobo_5);
        yakobo_chapter[4] = verse_1_5[0];

        for (int i = 0; i < yakobo_chapter.length; i++) {
            book_Jacob.putString(String.valueOf(i + 1), yakobo_chapter[i]);
        }
        return book_Jacob;
    }

    /**
     * 5 entries from petro_1_1 through petro_1_5. R.string.petro_1 must parse to 5, and the keys
     * run "1" to "5".
     */
    private static Bundle load_peter_1(Context c) {


        Bundle book_peter_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.petro_1)));

        String[] petro_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.petro_1_1);
        petro_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.petro_1_2);
        petro_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.petro_1_3);
        petro_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.petro_1_4);
        petro_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.petro_1_5);
        petro_1_chapter[4] = verse_1_5[0];

        for (int i = 0; i < petro_1_chapter.length; i++) {
            book_peter_1.putString(String.valueOf(i + 1), petro_1_chapter[i]);
        }
        return book_peter_1;

    }

    /**
     * 3 entries from petro_2_1 through petro_2_3. R.string.petro_2 must parse to 3, and the keys
     * run "1" to "3".
     */
    private static Bundle load_peter_2(Context c) {


        Bundle book_peter_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.petro_2)));

        String[] petro_2_chapter = new String[NumberOfVerses];

        String[] verse_2_1 = c.getResources().getStringArray(R.array.petro_2_1);
        petro_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.petro_2_2);
        petro_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.petro_2_3);
        petro_2_chapter[2] = verse_2_3[0];

        for (int i = 0; i < petro_2_chapter.length; i++) {
            book_peter_2.putString(String.valueOf(i + 1), petro_2_chapter[i]);
        }
        return book_peter_2;
    }

    /**
     * 5 entries from yohana_1_1 through yohana_1_5. R.string.yohana_1 must parse to 5, and the
     * keys run "1" to "5". The local names drop the _1 suffix, but the resources read are still
     * the yohana_1 ones.
     */
    private static Bundle load_John_1(Context c) {


        Bundle book_John = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.yohana_1)));

        String[] yohana_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.yohana_1_1);
        yohana_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.yohana_1_2);
        yohana_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.yohana_1_3);
        yohana_chapter[2] = verse_1_3[0];

        String[] verse_1_4 = c.getResources().getStringArray(R.array.yohana_1_4);
        yohana_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.yohana_1_5);
        yohana_chapter[4] = verse_1_5[0];

        for (int i = 0; i < yohana_chapter.length; i++) {
            book_John.putString(String.valueOf(i + 1), yohana_chapter[i]);
        }
        return book_John;
    }

}
