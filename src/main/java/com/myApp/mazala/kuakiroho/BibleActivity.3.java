package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

// Static helpers that read the first entry of each chapter array of a book from resources
// and return them in a Bundle keyed by chapter number.
public class BibleActivity extends AppCompatActivity {

    /**
     * Builds a new Bundle on every call, nothing cached, that maps the keys "1" to "size" to the
     * first string of each chapter array from kutoka_1 to kutoka_40. The caller gets its own
     * Bundle each time.
     */
    private static Bundle load_Exodus(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // The count is parsed from R.string.kutoka as decimal text, so text that is not a number
        // throws NumberFormatException. A negative count throws NegativeArraySizeException on the
        // next line. Zero, or anything below 40, throws ArrayIndexOutOfBoundsException during the
        // fixed writes, because those always reach index 39. Nothing is returned in those cases.
        int size = Integer.parseInt(context.getString(R.string.kutoka));
        String[] tempArray_Kutoka = new String[size];

        // Each getStringArray call loads the whole chapter array only to keep element 0. Every
        // chapter array must therefore hold at least one item, or that read throws
        // ArrayIndexOutOfBoundsException. Slot n always holds chapter n + 1.
        tempArray_Kutoka[0]=context.getResources().getStringArray(R.array.kutoka_1)[0];
        tempArray_Kutoka[1]=context.getResources().getStringArray(R.array.kutoka_2)[0];
        tempArray_Kutoka[2]=context.getResources().getStringArray(R.array.kutoka_3)[0];
        tempArray_Kutoka[3]=context.getResources().getStringArray(R.array.kutoka_4)[0];
        tempArray_Kutoka[4]=context.getResources().getStringArray(R.array.kutoka_5)[0];
        tempArray_Kutoka[5]=context.getResources().getStringArray(R.array.kutoka_6)[0];
        tempArray_Kutoka[6]=context.getResources().getStringArray(R.array.kutoka_7)[0];
        tempArray_Kutoka[7]=context.getResources().getStringArray(R.array.kutoka_8)[0];
        tempArray_Kutoka[8]=context.getResources().getStringArray(R.array.kutoka_9)[0];
        tempArray_Kutoka[9]=context.getResources().getStringArray(R.array.kutoka_10)[0];
        tempArray_Kutoka[10]=context.getResources().getStringArray(R.array.kutoka_11)[0];
        tempArray_Kutoka[11]=context.getResources().getStringArray(R.array.kutoka_12)[0];
        tempArray_Kutoka[12]=context.getResources().getStringArray(R.array.kutoka_13)[0];
        tempArray_Kutoka[13]=context.getResources().getStringArray(R.array.kutoka_14)[0];
        tempArray_Kutoka[14]=context.getResources().getStringArray(R.array.kutoka_15)[0];
        tempArray_Kutoka[15]=context.getResources().getStringArray(R.array.kutoka_16)[0];
        tempArray_Kutoka[16]=context.getResources().getStringArray(R.array.kutoka_17)[0];
        tempArray_Kutoka[17]=context.getResources().getStringArray(R.array.kutoka_18)[0];
        tempArray_Kutoka[18]=context.getResources().getStringArray(R.array.kutoka_19)[0];
        tempArray_Kutoka[19]=context.getResources().getStringArray(R.array.kutoka_20)[0];
        tempArray_Kutoka[20]=context.getResources().getStringArray(R.array.kutoka_21)[0];
        tempArray_Kutoka[21]=context.getResources().getStringArray(R.array.kutoka_22)[0];
        tempArray_Kutoka[22]=context.getResources().getStringArray(R.array.kutoka_23)[0];
        tempArray_Kutoka[23]=context.getResources().getStringArray(R.array.kutoka_24)[0];
        tempArray_Kutoka[24]=context.getResources().getStringArray(R.array.kutoka_25)[0];
        tempArray_Kutoka[25]=context.getResources().getStringArray(R.array.kutoka_26)[0];
        tempArray_Kutoka[26]=context.getResources().getStringArray(R.array.kutoka_27)[0];
        tempArray_Kutoka[27]=context.getResources().getStringArray(R.array.kutoka_28)[0];
        tempArray_Kutoka[28]=context.getResources().getStringArray(R.array.kutoka_29)[0];
        tempArray_Kutoka[29]=context.getResources().getStringArray(R.array.kutoka_30)[0];
        tempArray_Kutoka[30]=context.getResources().getStringArray(R.array.kutoka_31)[0];
        tempArray_Kutoka[31]=context.getResources().getStringArray(R.array.kutoka_32)[0];
        tempArray_Kutoka[32]=context.getResources().getStringArray(R.array.kutoka_33)[0];
        tempArray_Kutoka[33]=context.getResources().getStringArray(R.array.kutoka_34)[0];
        tempArray_Kutoka[34]=context.getResources().getStringArray(R.array.kutoka_35)[0];
        tempArray_Kutoka[35]=context.getResources().getStringArray(R.array.kutoka_36)[0];
        tempArray_Kutoka[36]=context.getResources().getStringArray(R.array.kutoka_37)[0];
        tempArray_Kutoka[37]=context.getResources().getStringArray(R.array.kutoka_38)[0];
        tempArray_Kutoka[38]=context.getResources().getStringArray(R.array.kutoka_39)[0];
        tempArray_Kutoka[39]=context.getResources().getStringArray(R.array.kutoka_40)[0];

        // Keys are one-based strings, so slot 0 is stored under "1" and slot 39 under "40". If the
        // count is above 40, the slots past 39 were never written and are put as null values. For
        // example, a count of 42 adds "41" and "42" mapped to null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Kutoka[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over walawi_1 to walawi_27.
     */
    private static Bundle load_Leviticus(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.walawi must parse to an integer of at least 27, since the highest slot written
        // below is 26. A smaller or non-numeric value throws before the Bundle is filled.
        int size = Integer.parseInt(context.getString(R.string.walawi));
        String[] tempArray_Walawi = new String[size];

        // Slot order must match the chapter suffix minus one. The loop below derives each key from
        // the slot index, not from the resource name.
        tempArray_Walawi[0]=context.getResources().getStringArray(R.array.walawi_1)[0];
        tempArray_Walawi[1]=context.getResources().getStringArray(R.array.walawi_2)[0];
        tempArray_Walawi[2]=context.getResources().getStringArray(R.array.walawi_3)[0];
        tempArray_Walawi[3]=context.getResources().getStringArray(R.array.walawi_4)[0];
        tempArray_Walawi[4]=context.getResources().getStringArray(R.array.walawi_5)[0];
        tempArray_Walawi[5]=context.getResources().getStringArray(R.array.walawi_6)[0];
        tempArray_Walawi[6]=context.getResources().getStringArray(R.array.walawi_7)[0];
        tempArray_Walawi[7]=context.getResources().getStringArray(R.array.walawi_8)[0];
        tempArray_Walawi[8]=context.getResources().getStringArray(R.array.walawi_9)[0];
        tempArray_Walawi[9]=context.getResources().getStringArray(R.array.walawi_10)[0];
        tempArray_Walawi[10]=context.getResources().getStringArray(R.array.walawi_11)[0];
        tempArray_Walawi[11]=context.getResources().getStringArray(R.array.walawi_12)[0];
        tempArray_Walawi[12]=context.getResources().getStringArray(R.array.walawi_13)[0];
        tempArray_Walawi[13]=context.getResources().getStringArray(R.array.walawi_14)[0];
        tempArray_Walawi[14]=context.getResources().getStringArray(R.array.walawi_15)[0];
        tempArray_Walawi[15]=context.getResources().getStringArray(R.array.walawi_16)[0];
        tempArray_Walawi[16]=context.getResources().getStringArray(R.array.walawi_17)[0];
        tempArray_Walawi[17]=context.getResources().getStringArray(R.array.walawi_18)[0];
        tempArray_Walawi[18]=context.getResources().getStringArray(R.array.walawi_19)[0];
        tempArray_Walawi[19]=context.getResources().getStringArray(R.array.walawi_20)[0];
        tempArray_Walawi[20]=context.getResources().getStringArray(R.array.walawi_21)[0];
        tempArray_Walawi[21]=context.getResources().getStringArray(R.array.walawi_22)[0];
        tempArray_Walawi[22]=context.getResources().getStringArray(R.array.walawi_23)[0];
        tempArray_Walawi[23]=context.getResources().getStringArray(R.array.walawi_24)[0];
        tempArray_Walawi[24]=context.getResources().getStringArray(R.array.walawi_25)[0];
        tempArray_Walawi[25]=context.getResources().getStringArray(R.array.walawi_26)[0];
        tempArray_Walawi[26]=context.getResources().getStringArray(R.array.walawi_27)[0];

        // A count of 27 yields keys "1" to "27". Any larger count adds further keys whose values
        // are null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Walawi[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over hesabu_1 to hesabu_36.
     */
    private static Bundle load_Numbers(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.hesabu must parse to an integer of at least 36, since the writes below reach
        // slot 35.
        int size = Integer.parseInt(context.getString(R.string.hesabu));
        String[] tempArray_Hesabu = new String[size];

        // Every hesabu_N array needs at least one element, because only element 0 is read.
        tempArray_Hesabu[0]=context.getResources().getStringArray(R.array.hesabu_1)[0];
        tempArray_Hesabu[1]=context.getResources().getStringArray(R.array.hesabu_2)[0];
        tempArray_Hesabu[2]=context.getResources().getStringArray(R.array.hesabu_3)[0];
        tempArray_Hesabu[3]=context.getResources().getStringArray(R.array.hesabu_4)[0];
        tempArray_Hesabu[4]=context.getResources().getStringArray(R.array.hesabu_5)[0];
        tempArray_Hesabu[5]=context.getResources().getStringArray(R.array.hesabu_6)[0];
        tempArray_Hesabu[6]=context.getResources().getStringArray(R.array.hesabu_7)[0];
        tempArray_Hesabu[7]=context.getResources().getStringArray(R.array.hesabu_8)[0];
        tempArray_Hesabu[8]=context.getResources().getStringArray(R.array.hesabu_9)[0];
        tempArray_Hesabu[9]=context.getResources().getStringArray(R.array.hesabu_10)[0];
        tempArray_Hesabu[10]=context.getResources().getStringArray(R.array.hesabu_11)[0];
        tempArray_Hesabu[11]=context.getResources().getStringArray(R.array.hesabu_12)[0];
        tempArray_Hesabu[12]=context.getResources().getStringArray(R.array.hesabu_13)[0];
        tempArray_Hesabu[13]=context.getResources().getStringArray(R.array.hesabu_14)[0];
        tempArray_Hesabu[14]=context.getResources().getStringArray(R.array.hesabu_15)[0];
        tempArray_Hesabu[15]=context.getResources().getStringArray(R.array.hesabu_16)[0];
        tempArray_Hesabu[16]=context.getResources().getStringArray(R.array.hesabu_17)[0];
        tempArray_Hesabu[17]=context.getResources().getStringArray(R.array.hesabu_18)[0];
        tempArray_Hesabu[18]=context.getResources().getStringArray(R.array.hesabu_19)[0];
        tempArray_Hesabu[19]=context.getResources().getStringArray(R.array.hesabu_20)[0];
        tempArray_Hesabu[20]=context.getResources().getStringArray(R.array.hesabu_21)[0];
        tempArray_Hesabu[21]=context.getResources().getStringArray(R.array.hesabu_22)[0];
        tempArray_Hesabu[22]=context.getResources().getStringArray(R.array.hesabu_23)[0];
        tempArray_Hesabu[23]=context.getResources().getStringArray(R.array.hesabu_24)[0];
        tempArray_Hesabu[24]=context.getResources().getStringArray(R.array.hesabu_25)[0];
        tempArray_Hesabu[25]=context.getResources().getStringArray(R.array.hesabu_26)[0];
        tempArray_Hesabu[26]=context.getResources().getStringArray(R.array.hesabu_27)[0];
        tempArray_Hesabu[27]=context.getResources().getStringArray(R.array.hesabu_28)[0];
        tempArray_Hesabu[28]=context.getResources().getStringArray(R.array.hesabu_29)[0];
        tempArray_Hesabu[29]=context.getResources().getStringArray(R.array.hesabu_30)[0];
        tempArray_Hesabu[30]=context.getResources().getStringArray(R.array.hesabu_31)[0];
        tempArray_Hesabu[31]=context.getResources().getStringArray(R.array.hesabu_32)[0];
        tempArray_Hesabu[32]=context.getResources().getStringArray(R.array.hesabu_33)[0];
        tempArray_Hesabu[33]=context.getResources().getStringArray(R.array.hesabu_34)[0];
        tempArray_Hesabu[34]=context.getResources().getStringArray(R.array.hesabu_35)[0];
        tempArray_Hesabu[35]=context.getResources().getStringArray(R.array.hesabu_36)[0];

        // Slot 35 becomes key "36". Slots beyond the written range go in as null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Hesabu[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over torati_1 to torati_34.
     */
    private static Bundle load_Deutronomy(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.torati must parse to an integer of at least 34, since the writes below reach
        // slot 33.
        int size = Integer.parseInt(context.getString(R.string.torati));
        String[] tempArray_Torati = new String[size];

        // Every torati_N array needs at least one element, because only element 0 is read.
        tempArray_Torati[0]=context.getResources().getStringArray(R.array.torati_1)[0];
        tempArray_Torati[1]=context.getResources().getStringArray(R.array.torati_2)[0];
        tempArray_Torati[2]=context.getResources().getStringArray(R.array.torati_3)[0];
        tempArray_Torati[3]=context.getResources().getStringArray(R.array.torati_4)[0];
        tempArray_Torati[4]=context.getResources().getStringArray(R.array.torati_5)[0];
        tempArray_Torati[5]=context.getResources().getStringArray(R.array.torati_6)[0];
        tempArray_Torati[6]=context.getResources().getStringArray(R.array.torati_7)[0];
        tempArray_Torati[7]=context.getResources().getStringArray(R.array.torati_8)[0];
        tempArray_Torati[8]=context.getResources().getStringArray(R.array.torati_9)[0];
        tempArray_Torati[9]=context.getResources().getStringArray(R.array.torati_10)[0];
        tempArray_Torati[10]=context.getResources().getStringArray(R.array.torati_11)[0];
        tempArray_Torati[11]=context.getResources().getStringArray(R.array.torati_12)[0];
        tempArray_Torati[12]=context.getResources().getStringArray(R.array.torati_13)[0];
        tempArray_Torati[13]=context.getResources().getStringArray(R.array.torati_14)[0];
        tempArray_Torati[14]=context.getResources().getStringArray(R.array.torati_15)[0];
        tempArray_Torati[15]=context.getResources().getStringArray(R.array.torati_16)[0];
        tempArray_Torati[16]=context.getResources().getStringArray(R.array.torati_17)[0];
        tempArray_Torati[17]=context.getResources().getStringArray(R.array.torati_18)[0];
        tempArray_Torati[18]=context.getResources().getStringArray(R.array.torati_19)[0];
        tempArray_Torati[19]=context.getResources().getStringArray(R.array.torati_20)[0];
        tempArray_Torati[20]=context.getResources().getStringArray(R.array.torati_21)[0];
        tempArray_Torati[21]=context.getResources().getStringArray(R.array.torati_22)[0];
        tempArray_Torati[22]=context.getResources().getStringArray(R.array.torati_23)[0];
        tempArray_Torati[23]=context.getResources().getStringArray(R.array.torati_24)[0];
        tempArray_Torati[24]=context.getResources().getStringArray(R.array.torati_25)[0];
        tempArray_Torati[25]=context.getResources().getStringArray(R.array.torati_26)[0];
        tempArray_Torati[26]=context.getResources().getStringArray(R.array.torati_27)[0];
        tempArray_Torati[27]=context.getResources().getStringArray(R.array.torati_28)[0];
        tempArray_Torati[28]=context.getResources().getStringArray(R.array.torati_29)[0];
        tempArray_Torati[29]=context.getResources().getStringArray(R.array.torati_30)[0];
        tempArray_Torati[30]=context.getResources().getStringArray(R.array.torati_31)[0];
        tempArray_Torati[31]=context.getResources().getStringArray(R.array.torati_32)[0];
        tempArray_Torati[32]=context.getResources().getStringArray(R.array.torati_33)[0];
        tempArray_Torati[33]=context.getResources().getStringArray(R.array.torati_34)[0];

        // Slot 33 becomes key "34". A count above 34 adds keys mapped to null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Torati[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over yoshua_1 to yoshua_24.
     */
    private static Bundle load_Joshua(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.yoshua must parse to an integer of at least 24, since the writes below reach
        // slot 23.
        int size = Integer.parseInt(context.getString(R.string.yoshua));
        String[] tempArray_Yoshua = new String[size];

        // Every yoshua_N array needs at least one element, because only element 0 is read.
        tempArray_Yoshua[0]=context.getResources().getStringArray(R.array.yoshua_1)[0];
        tempArray_Yoshua[1]=context.getResources().getStringArray(R.array.yoshua_2)[0];
        tempArray_Yoshua[2]=context.getResources().getStringArray(R.array.yoshua_3)[0];
        tempArray_Yoshua[3]=context.getResources().getStringArray(R.array.yoshua_4)[0];
        tempArray_Yoshua[4]=context.getResources().getStringArray(R.array.yoshua_5)[0];
        tempArray_Yoshua[5]=context.getResources().getStringArray(R.array.yoshua_6)[0];
        tempArray_Yoshua[6]=context.getResources().getStringArray(R.array.yoshua_7)[0];
        tempArray_Yoshua[7]=context.getResources().getStringArray(R.array.yoshua_8)[0];
        tempArray_Yoshua[8]=context.getResources().getStringArray(R.array.yoshua_9)[0];
        tempArray_Yoshua[9]=context.getResources().getStringArray(R.array.yoshua_10)[0];
        tempArray_Yoshua[10]=context.getResources().getStringArray(R.array.yoshua_11)[0];
        tempArray_Yoshua[11]=context.getResources().getStringArray(R.array.yoshua_12)[0];
        tempArray_Yoshua[12]=context.getResources().getStringArray(R.array.yoshua_13)[0];
        tempArray_Yoshua[13]=context.getResources().getStringArray(R.array.yoshua_14)[0];
        tempArray_Yoshua[14]=context.getResources().getStringArray(R.array.yoshua_15)[0];
        tempArray_Yoshua[15]=context.getResources().getStringArray(R.array.yoshua_16)[0];
        tempArray_Yoshua[16]=context.getResources().getStringArray(R.array.yoshua_17)[0];
        tempArray_Yoshua[17]=context.getResources().getStringArray(R.array.yoshua_18)[0];
        tempArray_Yoshua[18]=context.getResources().getStringArray(R.array.yoshua_19)[0];
        tempArray_Yoshua[19]=context.getResources().getStringArray(R.array.yoshua_20)[0];
        tempArray_Yoshua[20]=context.getResources().getStringArray(R.array.yoshua_21)[0];
        tempArray_Yoshua[21]=context.getResources().getStringArray(R.array.yoshua_22)[0];
        tempArray_Yoshua[22]=context.getResources().getStringArray(R.array.yoshua_23)[0];
        tempArray_Yoshua[23]=context.getResources().getStringArray(R.array.yoshua_24)[0];

        // Slot 23 becomes key "24". Any slot left unwritten is stored as null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Yoshua[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over waamuzi_1 to waamuzi_21.
     */
    private static Bundle load_Judges(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.waamuzi must parse to an integer of at least 21, since the writes below reach
        // slot 20.
        int size = Integer.parseInt(context.getString(R.string.waamuzi));
        String[] tempArray_Waamuzi = new String[size];

        // Every waamuzi_N array needs at least one element, because only element 0 is read.
        tempArray_Waamuzi[0]=context.getResources().getStringArray(R.array.waamuzi_1)[0];
        tempArray_Waamuzi[1]=context.getResources().getStringArray(R.array.waamuzi_2)[0];
        tempArray_Waamuzi[2]=context.getResources().getStringArray(R.array.waamuzi_3)[0];
        tempArray_Waamuzi[3]=context.getResources().getStringArray(R.array.waamuzi_4)[0];
        tempArray_Waamuzi[4]=context.getResources().getStringArray(R.array.waamuzi_5)[0];
        tempArray_Waamuzi[5]=context.getResources().getStringArray(R.array.waamuzi_6)[0];
        tempArray_Waamuzi[6]=context.getResources().getStringArray(R.array.waamuzi_7)[0];
        tempArray_Waamuzi[7]=context.getResources().getStringArray(R.array.waamuzi_8)[0];
        tempArray_Waamuzi[8]=context.getResources().getStringArray(R.array.waamuzi_9)[0];
        tempArray_Waamuzi[9]=context.getResources().getStringArray(R.array.waamuzi_10)[0];
        tempArray_Waamuzi[10]=context.getResources().getStringArray(R.array.waamuzi_11)[0];
        tempArray_Waamuzi[11]=context.getResources().getStringArray(R.array.waamuzi_12)[0];
        tempArray_Waamuzi[12]=context.getResources().getStringArray(R.array.waamuzi_13)[0];
        tempArray_Waamuzi[13]=context.getResources().getStringArray(R.array.waamuzi_14)[0];
        tempArray_Waamuzi[14]=context.getResources().getStringArray(R.array.waamuzi_15)[0];
        tempArray_Waamuzi[15]=context.getResources().getStringArray(R.array.waamuzi_16)[0];
        tempArray_Waamuzi[16]=context.getResources().getStringArray(R.array.waamuzi_17)[0];
        tempArray_Waamuzi[17]=context.getResources().getStringArray(R.array.waamuzi_18)[0];
        tempArray_Waamuzi[18]=context.getResources().getStringArray(R.array.waamuzi_19)[0];
        tempArray_Waamuzi[19]=context.getResources().getStringArray(R.array.waamuzi_20)[0];
        tempArray_Waamuzi[20]=context.getResources().getStringArray(R.array.waamuzi_21)[0];

        // Slot 20 becomes key "21". A count above 21 adds keys mapped to null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Waamuzi[chap]);
        }
        return book_list;
    }

    /**
     * Same layout as load_Exodus, over ruthu_1 to ruthu_4.
     */
    private static Bundle load_Ruth(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        // R.string.ruthu must parse to an integer of at least 4, since the writes below reach slot
        // 3. A count of 0 to 3 throws ArrayIndexOutOfBoundsException on the first write past the
        // end.
        int size = Integer.parseInt(context.getString(R.string.ruthu));
        String[] tempArray_Ruthu = new String[size];

        // Every ruthu_N array needs at least one element, because only element 0 is read.
        tempArray_Ruthu[0]=context.getResources().getStringArray(R.array.ruthu_1)[0];
        tempArray_Ruthu[1]=context.getResources().getStringArray(R.array.ruthu_2)[0];
        tempArray_Ruthu[2]=context.getResources().getStringArray(R.array.ruthu_3)[0];
        tempArray_Ruthu[3]=context.getResources().getStringArray(R.array.ruthu_4)[0];

        // A count of 4 gives keys "1", "2", "3" and "4". A larger count adds keys such as "5"
        // mapped to null.
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Ruthu[chap]);
        }
        return book_list;
    }
}
