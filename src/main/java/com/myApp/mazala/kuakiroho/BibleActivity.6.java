package com.myApp.mazala.kuakiroho;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds static loaders that each turn one book's chapter resources into a Bundle keyed by
 * one-based chapter number as a string.
 */
public class BibleActivity extends AppCompatActivity {

    /**
     * Returns a new Bundle with keys "1" to N, where N is parsed from R.string.mhubiri. The twelve
     * fixed writes below need N of at least 12, or a write past the array end throws
     * ArrayIndexOutOfBoundsException. If N is above 12, the extra keys are stored with null
     * values.
     */
    private static Bundle load_Ecclesiastes(Context context){
        Bundle bundle = new Bundle();
        // The count resource must be a plain decimal integer. Empty text, spaces or a fraction
        // throw NumberFormatException, and a negative value makes the next line throw
        // NegativeArraySizeException.
        int chapters_count =Integer.parseInt(context.getString(R.string.mhubiri));
        String[] chapters = new String[chapters_count];
        // Each chapter resource must be a string array with at least one item, or the [0] read
        // throws. Only the first item is kept, so further items in the same array are loaded and
        // dropped.
        chapters[0]= context.getResources().getStringArray(R.array.mhubiri_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.mhubiri_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.mhubiri_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.mhubiri_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.mhubiri_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.mhubiri_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.mhubiri_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.mhubiri_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.mhubiri_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.mhubiri_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.mhubiri_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.mhubiri_12)[0];


        // The loop runs to the parsed count, not to the number of writes above, so the resource
        // count and these writes must agree. Keys are offset by one: chapters[0] goes under "1"
        // and chapters[11] under "12". A reader asking for "0" gets no entry.
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        // A fresh Bundle is built on every call. Nothing is cached between calls, so each call
        // reads every chapter resource again.
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with eight fixed writes. R.string.wimbo_ulio_bora must
     * hold at least 8. Any count above 8 adds keys with null values.
     */
    private static Bundle load_SongOfSolomon(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.wimbo_ulio_bora));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_8)[0];


        // With a count of 8, chapters[7] is stored under "8" and no other key beyond that exists.
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with sixty-six fixed writes. R.string.isaya must hold at
     * least 66, or the last writes throw before the Bundle is filled. A larger count leaves null
     * values from "67" upward.
     */
    private static Bundle load_Isaiah(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.isaya));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.isaya_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.isaya_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.isaya_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.isaya_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.isaya_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.isaya_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.isaya_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.isaya_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.isaya_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.isaya_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.isaya_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.isaya_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.isaya_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.isaya_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.isaya_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.isaya_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.isaya_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.isaya_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.isaya_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.isaya_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.isaya_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.isaya_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.isaya_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.isaya_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.isaya_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.isaya_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.isaya_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.isaya_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.isaya_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.isaya_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.isaya_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.isaya_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.isaya_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.isaya_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.isaya_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.isaya_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.isaya_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.isaya_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.isaya_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.isaya_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.isaya_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.isaya_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.isaya_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.isaya_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.isaya_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.isaya_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.isaya_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.isaya_48)[0];
        chapters[48]= context.getResources().getStringArray(R.array.isaya_49)[0];
        chapters[49]= context.getResources().getStringArray(R.array.isaya_50)[0];
        chapters[50]= context.getResources().getStringArray(R.array.isaya_51)[0];
        chapters[51]= context.getResources().getStringArray(R.array.isaya_52)[0];
        chapters[52]= context.getResources().getStringArray(R.array.isaya_53)[0];
        chapters[53]= context.getResources().getStringArray(R.array.isaya_54)[0];
        chapters[54]= context.getResources().getStringArray(R.array.isaya_55)[0];
        chapters[55]= context.getResources().getStringArray(R.array.isaya_56)[0];
        chapters[56]= context.getResources().getStringArray(R.array.isaya_57)[0];
        chapters[57]= context.getResources().getStringArray(R.array.isaya_58)[0];
        chapters[58]= context.getResources().getStringArray(R.array.isaya_59)[0];
        chapters[59]= context.getResources().getStringArray(R.array.isaya_60)[0];
        chapters[60]= context.getResources().getStringArray(R.array.isaya_61)[0];
        chapters[61]= context.getResources().getStringArray(R.array.isaya_62)[0];
        chapters[62]= context.getResources().getStringArray(R.array.isaya_63)[0];
        chapters[63]= context.getResources().getStringArray(R.array.isaya_64)[0];
        chapters[64]= context.getResources().getStringArray(R.array.isaya_65)[0];
        chapters[65]= context.getResources().getStringArray(R.array.isaya_66)[0];


        // With a count of 66, chapters[0] is stored under "1" and chapters[65] under "66".
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with fifty-two fixed writes. R.string.yeremia must hold
     * at least 52. A larger count leaves null values from "53" upward.
     */
    private static Bundle load_Jeremiah(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.yeremia));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.yeremia_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.yeremia_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.yeremia_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.yeremia_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.yeremia_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.yeremia_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.yeremia_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.yeremia_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.yeremia_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.yeremia_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.yeremia_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.yeremia_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.yeremia_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.yeremia_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.yeremia_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.yeremia_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.yeremia_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.yeremia_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.yeremia_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.yeremia_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.yeremia_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.yeremia_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.yeremia_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.yeremia_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.yeremia_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.yeremia_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.yeremia_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.yeremia_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.yeremia_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.yeremia_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.yeremia_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.yeremia_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.yeremia_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.yeremia_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.yeremia_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.yeremia_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.yeremia_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.yeremia_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.yeremia_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.yeremia_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.yeremia_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.yeremia_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.yeremia_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.yeremia_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.yeremia_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.yeremia_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.yeremia_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.yeremia_48)[0];
        chapters[48]= context.getResources().getStringArray(R.array.yeremia_49)[0];
        chapters[49]= context.getResources().getStringArray(R.array.yeremia_50)[0];
        chapters[50]= context.getResources().getStringArray(R.array.yeremia_51)[0];
        chapters[51]= context.getResources().getStringArray(R.array.yeremia_52)[0];


        // With a count of 52, chapters[51] is stored under "52".
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with five fixed writes. R.string.maombolezo must hold at
     * least 5. A larger count leaves null values from "6" upward.
     */
    private static Bundle load_Lamentations(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.maombolezo));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.maombolezo_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.maombolezo_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.maombolezo_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.maombolezo_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.maombolezo_5)[0];


        // With a count of 5, the keys are "1" to "5", and chapters[4] goes under "5".
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with forty-eight fixed writes. R.string.ezekieli must
     * hold at least 48. A larger count leaves null values from "49" upward.
     */
    private static Bundle load_Ezekiel(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.ezekieli));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.ezekieli_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.ezekieli_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.ezekieli_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.ezekieli_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.ezekieli_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.ezekieli_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.ezekieli_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.ezekieli_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.ezekieli_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.ezekieli_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.ezekieli_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.ezekieli_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.ezekieli_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.ezekieli_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.ezekieli_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.ezekieli_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.ezekieli_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.ezekieli_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.ezekieli_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.ezekieli_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.ezekieli_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.ezekieli_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.ezekieli_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.ezekieli_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.ezekieli_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.ezekieli_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.ezekieli_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.ezekieli_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.ezekieli_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.ezekieli_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.ezekieli_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.ezekieli_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.ezekieli_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.ezekieli_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.ezekieli_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.ezekieli_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.ezekieli_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.ezekieli_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.ezekieli_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.ezekieli_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.ezekieli_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.ezekieli_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.ezekieli_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.ezekieli_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.ezekieli_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.ezekieli_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.ezekieli_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.ezekieli_48)[0];


        // With a count of 48, chapters[47] is stored under "48".
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Same contract as load_Ecclesiastes, with twelve fixed writes. R.string.danieli must hold at
     * least 12. A larger count leaves null values from "13" upward.
     */
    private  static Bundle load_Daniel(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.danieli));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.danieli_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.danieli_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.danieli_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.danieli_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.danieli_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.danieli_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.danieli_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.danieli_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.danieli_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.danieli_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.danieli_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.danieli_12)[0];


        // With a count of 12, chapters[11] is stored under "12".
        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
}
