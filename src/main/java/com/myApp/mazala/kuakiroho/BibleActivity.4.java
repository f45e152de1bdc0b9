package com.myApp.mazala.kuakiroho;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding static loaders that each build and return a new Bundle from the resources of
 * the Context passed in. Nothing is cached, so every call reads the resources again, and the
 * Bundle belongs to the caller.
 */
public class BibleActivity extends AppCompatActivity {

    /**
     * Maps "1" to "N" onto the first entry of samweli_1_1 to samweli_1_31, where N is read from
     * R.string.samweli_1. Works only when N is at least 31.
     */
    private static Bundle load_Samuel_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        // The count is parsed from a string resource, so it must hold a plain decimal integer.
        // Anything else makes Integer.parseInt throw NumberFormatException, and a negative value
        // makes the allocation below throw NegativeArraySizeException.
        int s = Integer.parseInt(ctx.getString(R.string.samweli_1));
        // The stores below use fixed indexes 0 to 30, so the count must be at least 31; a smaller
        // count makes the first out-of-range store throw ArrayIndexOutOfBoundsException. Slots
        // past index 30 stay null.
        String Audio_2[] = new String[s];

        // Only element 0 of each resource array is read and the rest are ignored. An empty array
        // throws ArrayIndexOutOfBoundsException here.
        String b = ctx.getResources().getStringArray(R.array.samweli_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.samweli_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.samweli_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.samweli_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.samweli_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.samweli_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.samweli_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.samweli_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.samweli_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.samweli_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.samweli_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.samweli_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.samweli_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.samweli_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.samweli_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.samweli_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.samweli_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.samweli_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.samweli_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.samweli_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.samweli_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.samweli_1_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.samweli_1_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.samweli_1_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.samweli_1_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.samweli_1_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.samweli_1_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.samweli_1_28)[0];
        Audio_2[27] = ff;
        String zz = ctx.getResources().getStringArray(R.array.samweli_1_29)[0];
        Audio_2[28] = zz;
        String gg = ctx.getResources().getStringArray(R.array.samweli_1_30)[0];
        Audio_2[29] = gg;
        String hh = ctx.getResources().getStringArray(R.array.samweli_1_31)[0];
        Audio_2[30] = hh;

        // Keys are one-based strings: slot 0 goes under "1" and slot 30 under "31". A null slot is
        // still put, so a later getString on that key returns null rather than a value.
        for (int c1 = 0; c1 < s; c1++) {
            // Each key is written once because c1 only rises, so no entry overwrites another.
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape as load_Samuel_1, reading samweli_2_1 to samweli_2_24 with the count from
     * R.string.samweli_2. Works only when the count is at least 24.
     */
    private static Bundle load_Samuel_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.samweli_2));
        // Indexes 0 to 23 are stored below, so a count under 24 throws
        // ArrayIndexOutOfBoundsException, and slots from 24 up stay null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.samweli_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.samweli_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.samweli_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.samweli_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.samweli_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.samweli_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.samweli_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.samweli_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.samweli_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.samweli_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.samweli_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.samweli_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.samweli_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.samweli_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.samweli_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.samweli_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.samweli_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.samweli_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.samweli_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.samweli_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.samweli_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.samweli_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.samweli_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.samweli_2_24)[0];
        Audio_2[23] = bb;

        // For example, a count of 24 yields keys "1" to "24", with "24" holding element 0 of
        // samweli_2_24.
        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading wafalme_1_1 to wafalme_1_22 with the count from R.string.wafalme_1.
     * Works only when the count is at least 22.
     */
    private static Bundle load_Kings_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.wafalme_1));
        // Indexes 0 to 21 are stored below, so a count under 22 throws, and slots from 22 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.wafalme_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.wafalme_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.wafalme_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.wafalme_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.wafalme_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.wafalme_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.wafalme_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.wafalme_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.wafalme_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.wafalme_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.wafalme_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.wafalme_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.wafalme_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.wafalme_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.wafalme_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.wafalme_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.wafalme_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.wafalme_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.wafalme_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.wafalme_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.wafalme_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.wafalme_1_22)[0];
        Audio_2[21] = z;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading wafalme_2_1 to wafalme_2_25 with the count from R.string.wafalme_2.
     * Works only when the count is at least 25.
     */
    private static Bundle load_Kings_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.wafalme_2));
        // Indexes 0 to 24 are stored below, so a count under 25 throws, and slots from 25 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.wafalme_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.wafalme_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.wafalme_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.wafalme_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.wafalme_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.wafalme_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.wafalme_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.wafalme_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.wafalme_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.wafalme_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.wafalme_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.wafalme_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.wafalme_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.wafalme_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.wafalme_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.wafalme_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.wafalme_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.wafalme_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.wafalme_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.wafalme_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.wafalme_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.wafalme_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.wafalme_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.wafalme_2_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.wafalme_2_25)[0];
        Audio_2[24] = cc;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading nyakati_1_1 to nyakati_1_29 with the count from R.string.nyakati_1.
     * Works only when the count is at least 29.
     */
    private static Bundle load_Chronicles_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nyakati_1));
        // Indexes 0 to 28 are stored below, so a count under 29 throws, and slots from 29 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nyakati_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nyakati_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nyakati_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nyakati_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nyakati_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nyakati_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nyakati_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nyakati_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nyakati_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nyakati_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nyakati_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nyakati_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nyakati_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.nyakati_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.nyakati_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.nyakati_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.nyakati_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.nyakati_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.nyakati_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.nyakati_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.nyakati_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.nyakati_1_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.nyakati_1_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.nyakati_1_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.nyakati_1_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.nyakati_1_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.nyakati_1_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.nyakati_1_28)[0];
        Audio_2[27] = ff;
        String hh = ctx.getResources().getStringArray(R.array.nyakati_1_29)[0];
        Audio_2[28] = hh;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading nyakati_2_1 to nyakati_2_36 with the count from R.string.nyakati_2.
     * Works only when the count is at least 36.
     */
    private static Bundle load_Chronicles_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nyakati_2));
        // Indexes 0 to 35 are stored below, so a count under 36 throws, and slots from 36 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nyakati_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nyakati_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nyakati_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nyakati_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nyakati_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nyakati_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nyakati_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nyakati_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nyakati_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nyakati_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nyakati_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nyakati_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nyakati_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.nyakati_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.nyakati_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.nyakati_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.nyakati_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.nyakati_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.nyakati_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.nyakati_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.nyakati_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.nyakati_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.nyakati_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.nyakati_2_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.nyakati_2_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.nyakati_2_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.nyakati_2_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.nyakati_2_28)[0];
        Audio_2[27] = ff;
        String hh = ctx.getResources().getStringArray(R.array.nyakati_2_29)[0];
        Audio_2[28] = hh;
        String ii = ctx.getResources().getStringArray(R.array.nyakati_2_30)[0];
        Audio_2[29] = ii;
        String jj = ctx.getResources().getStringArray(R.array.nyakati_2_31)[0];
        Audio_2[30] = jj;
        String kk = ctx.getResources().getStringArray(R.array.nyakati_2_32)[0];
        Audio_2[31] = kk;
        String ll = ctx.getResources().getStringArray(R.array.nyakati_2_33)[0];
        Audio_2[32] = ll;
        String mm = ctx.getResources().getStringArray(R.array.nyakati_2_34)[0];
        Audio_2[33] = mm;
        String nn = ctx.getResources().getStringArray(R.array.nyakati_2_35)[0];
        Audio_2[34] = nn;
        String pp = ctx.getResources().getStringArray(R.array.nyakati_2_36)[0];
        Audio_2[35] = pp;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading ezra_1 to ezra_10 with the count from R.string.ezra. Works only when the
     * count is at least 10.
     */
    private static Bundle load_Ezra(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.ezra));
        // Indexes 0 to 9 are stored below, so a count under 10 throws, and slots from 10 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.ezra_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.ezra_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.ezra_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.ezra_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.ezra_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.ezra_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.ezra_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.ezra_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.ezra_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.ezra_10)[0];
        Audio_2[9] = k;

        // For example, a count of 10 gives keys "1" to "10", where "1" holds element 0 of ezra_1
        // and "10" holds element 0 of ezra_10.
        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Same shape, reading nehemia_1 to nehemia_13 with the count from R.string.nehemia. Works only
     * when the count is at least 13.
     */
    private static Bundle load_Nehemiah(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nehemia));
        // Indexes 0 to 12 are stored below, so a count under 13 throws, and slots from 13 up stay
        // null.
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nehemia_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nehemia_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nehemia_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nehemia_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nehemia_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nehemia_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nehemia_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nehemia_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nehemia_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nehemia_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nehemia_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nehemia_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nehemia_13)[0];
        Audio_2[12] = n;

        // For example, a count of 15 would give keys "14" and "15" with null values, because only
        // 13 slots are filled above.
        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

}
