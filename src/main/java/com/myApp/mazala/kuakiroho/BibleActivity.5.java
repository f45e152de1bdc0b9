package com.myApp.mazala.kuakiroho;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The static loaders here read the first entry of each string-array resource of a book
 * and build a Bundle keyed by 1-based index.
 */
public class BibleActivity extends AppCompatActivity {

    /**
     * Builds a Bundle holding the first string of esta_1 through esta_10, keyed "1" to "10", with
     * its size taken from R.string.esta. Any failure in parsing or indexing propagates and no
     * Bundle is returned.
     */
    private static Bundle load_Esta(Context c) {
        Bundle b = new Bundle();
        // The array length comes from the count string resource, not from how many assignments
        // follow. The text must parse as a plain decimal int, or parseInt throws
        // NumberFormatException before any entry is read.
        int l = Integer.parseInt(c.getString(R.string.esta));
        // The count must be at least 10, because s[9] is always written below. A smaller count
        // throws ArrayIndexOutOfBoundsException partway through filling. A larger count leaves the
        // slots past index 9 null.
        String[] s = new String[l];
        // Only element 0 of each array is read, so every esta_N array needs at least one item. An
        // empty array throws ArrayIndexOutOfBoundsException here.
        s[0] = c.getResources().getStringArray(R.array.esta_1)[0];
        s[1] = c.getResources().getStringArray(R.array.esta_2)[0];
        s[2] = c.getResources().getStringArray(R.array.esta_3)[0];
        s[3] = c.getResources().getStringArray(R.array.esta_4)[0];
        s[4] = c.getResources().getStringArray(R.array.esta_5)[0];
        s[5] = c.getResources().getStringArray(R.array.esta_6)[0];
        s[6] = c.getResources().getStringArray(R.array.esta_7)[0];
        s[7] = c.getResources().getStringArray(R.array.esta_8)[0];
        s[8] = c.getResources().getStringArray(R.array.esta_9)[0];
        s[9] = c.getResources().getStringArray(R.array.esta_10)[0];
        // The loop runs to the parsed count, not to the number of filled slots. With a count above
        // 10, keys after "10" are stored with null values rather than skipped.
        for (int i = 0; i < l; i++) {
            // Keys are 1-based decimal strings, so s[0] is stored under "1" and s[9] under "10".
            // Lookups must use these exact strings; an int key or "01" finds nothing.
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Same layout as load_Esta, for ayubu_1 through ayubu_42, with its size taken from
     * R.string.ayubu.
     */
    private static Bundle load_Job(Context c) {
        Bundle b = new Bundle();
        // The value of R.string.ayubu must parse as an int of at least 42, since s[41] is always
        // assigned.
        int l = Integer.parseInt(c.getString(R.string.ayubu));
        // A count below 42 throws ArrayIndexOutOfBoundsException on the first out-of-range
        // assignment. A count above 42 leaves trailing null slots that the loop still stores.
        String[] s = new String[l];
        // Each ayubu_N array must contain at least one item, because only index 0 is taken.
        s[0] = c.getResources().getStringArray(R.array.ayubu_1)[0];
        s[1] = c.getResources().getStringArray(R.array.ayubu_2)[0];
        s[2] = c.getResources().getStringArray(R.array.ayubu_3)[0];
        s[3] = c.getResources().getStringArray(R.array.ayubu_4)[0];
        s[4] = c.getResources().getStringArray(R.array.ayubu_5)[0];
        s[5] = c.getResources().getStringArray(R.array.ayubu_6)[0];
        s[6] = c.getResources().getStringArray(R.array.ayubu_7)[0];
        s[7] = c.getResources().getStringArray(R.array.ayubu_8)[0];
        s[8] = c.getResources().getStringArray(R.array.ayubu_9)[0];
        s[9] = c.getResources().getStringArray(R.array.ayubu_10)[0];
        s[10] = c.getResources().getStringArray(R.array.ayubu_11)[0];
        s[11] = c.getResources().getStringArray(R.array.ayubu_12)[0];
        s[12] = c.getResources().getStringArray(R.array.ayubu_13)[0];
        s[13] = c.getResources().getStringArray(R.array.ayubu_14)[0];
        s[14] = c.getResources().getStringArray(R.array.ayubu_15)[0];
        s[15] = c.getResources().getStringArray(R.array.ayubu_16)[0];
        s[16] = c.getResources().getStringArray(R.array.ayubu_17)[0];
        s[17] = c.getResources().getStringArray(R.array.ayubu_18)[0];
        s[18] = c.getResources().getStringArray(R.array.ayubu_19)[0];
        s[19] = c.getResources().getStringArray(R.array.ayubu_20)[0];
        s[20] = c.getResources().getStringArray(R.array.ayubu_21)[0];
        s[21] = c.getResources().getStringArray(R.array.ayubu_22)[0];
        s[22] = c.getResources().getStringArray(R.array.ayubu_23)[0];
        s[23] = c.getResources().getStringArray(R.array.ayubu_24)[0];
        s[24] = c.getResources().getStringArray(R.array.ayubu_25)[0];
        s[25] = c.getResources().getStringArray(R.array.ayubu_26)[0];
        s[26] = c.getResources().getStringArray(R.array.ayubu_27)[0];
        s[27] = c.getResources().getStringArray(R.array.ayubu_28)[0];
        s[28] = c.getResources().getStringArray(R.array.ayubu_29)[0];
        s[29] = c.getResources().getStringArray(R.array.ayubu_30)[0];
        s[30] = c.getResources().getStringArray(R.array.ayubu_31)[0];
        s[31] = c.getResources().getStringArray(R.array.ayubu_32)[0];
        s[32] = c.getResources().getStringArray(R.array.ayubu_33)[0];
        s[33] = c.getResources().getStringArray(R.array.ayubu_34)[0];
        s[34] = c.getResources().getStringArray(R.array.ayubu_35)[0];
        s[35] = c.getResources().getStringArray(R.array.ayubu_36)[0];
        s[36] = c.getResources().getStringArray(R.array.ayubu_37)[0];
        s[37] = c.getResources().getStringArray(R.array.ayubu_38)[0];
        s[38] = c.getResources().getStringArray(R.array.ayubu_39)[0];
        s[39] = c.getResources().getStringArray(R.array.ayubu_40)[0];
        s[40] = c.getResources().getStringArray(R.array.ayubu_41)[0];
        s[41] = c.getResources().getStringArray(R.array.ayubu_42)[0];
        // For example, with a count of 42 this stores 42 entries, keys "1" to "42", with s[41]
        // under "42".
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Same layout for zaburi_1 through zaburi_150, the longest list in this class. It issues 150
     * separate resource lookups on the calling thread before returning.
     */
    private static Bundle load_Psalms(Context c) {
        Bundle b = new Bundle();
        // The value of R.string.zaburi must parse as an int of at least 150, since s[149] is
        // always written.
        int l = Integer.parseInt(c.getString(R.string.zaburi));
        // If the count is below 150, filling stops with ArrayIndexOutOfBoundsException. If it is
        // above 150, the extra keys start at "151" and carry null values.
        String[] s = new String[l];
        // Index and resource suffix differ by one throughout: s[i] is read from zaburi_(i+1). For
        // example, s[22] comes from zaburi_23 and ends up under key "23".
        s[0] = c.getResources().getStringArray(R.array.zaburi_1)[0];
        s[1] = c.getResources().getStringArray(R.array.zaburi_2)[0];
        s[2] = c.getResources().getStringArray(R.array.zaburi_3)[0];
        s[3] = c.getResources().getStringArray(R.array.zaburi_4)[0];
        s[4] = c.getResources().getStringArray(R.array.zaburi_5)[0];
        s[5] = c.getResources().getStringArray(R.array.zaburi_6)[0];
        s[6] = c.getResources().getStringArray(R.array.zaburi_7)[0];
        s[7] = c.getResources().getStringArray(R.array.zaburi_8)[0];
        s[8] = c.getResources().getStringArray(R.array.zaburi_9)[0];
        s[9] = c.getResources().getStringArray(R.array.zaburi_10)[0];
        s[10] = c.getResources().getStringArray(R.array.zaburi_11)[0];
        s[11] = c.getResources().getStringArray(R.array.zaburi_12)[0];
        s[12] = c.getResources().getStringArray(R.array.zaburi_13)[0];
        s[13] = c.getResources().getStringArray(R.array.zaburi_14)[0];
        s[14] = c.getResources().getStringArray(R.array.zaburi_15)[0];
        s[15] = c.getResources().getStringArray(R.array.zaburi_16)[0];
        s[16] = c.getResources().getStringArray(R.array.zaburi_17)[0];
        s[17] = c.getResources().getStringArray(R.array.zaburi_18)[0];
        s[18] = c.getResources().getStringArray(R.array.zaburi_19)[0];
        s[19] = c.getResources().getStringArray(R.array.zaburi_20)[0];
        s[20] = c.getResources().getStringArray(R.array.zaburi_21)[0];
        s[21] = c.getResources().getStringArray(R.array.zaburi_22)[0];
        s[22] = c.getResources().getStringArray(R.array.zaburi_23)[0];
        s[23] = c.getResources().getStringArray(R.array.zaburi_24)[0];
        s[24] = c.getResources().getStringArray(R.array.zaburi_25)[0];
        s[25] = c.getResources().getStringArray(R.array.zaburi_26)[0];
        s[26] = c.getResources().getStringArray(R.array.zaburi_27)[0];
        s[27] = c.getResources().getStringArray(R.array.zaburi_28)[0];
        s[28] = c.getResources().getStringArray(R.array.zaburi_29)[0];
        s[29] = c.getResources().getStringArray(R.array.zaburi_30)[0];
        s[30] = c.getResources().getStringArray(R.array.zaburi_31)[0];
        s[31] = c.getResources().getStringArray(R.array.zaburi_32)[0];
        s[32] = c.getResources().getStringArray(R.array.zaburi_33)[0];
        s[33] = c.getResources().getStringArray(R.array.zaburi_34)[0];
        s[34] = c.getResources().getStringArray(R.array.zaburi_35)[0];
        s[35] = c.getResources().getStringArray(R.array.zaburi_36)[0];
        s[36] = c.getResources().getStringArray(R.array.zaburi_37)[0];
        s[37] = c.getResources().getStringArray(R.array.zaburi_38)[0];
        s[38] = c.getResources().getStringArray(R.array.zaburi_39)[0];
        s[39] = c.getResources().getStringArray(R.array.zaburi_40)[0];
        s[40] = c.getResources().getStringArray(R.array.zaburi_41)[0];
        s[41] = c.getResources().getStringArray(R.array.zaburi_42)[0];
        s[42] = c.getResources().getStringArray(R.array.zaburi_43)[0];
        s[43] = c.getResources().getStringArray(R.array.zaburi_44)[0];
        s[44] = c.getResources().getStringArray(R.array.zaburi_45)[0];
        s[45] = c.getResources().getStringArray(R.array.zaburi_46)[0];
        s[46] = c.getResources().getStringArray(R.array.zaburi_47)[0];
        s[47] = c.getResources().getStringArray(R.array.zaburi_48)[0];
        s[48] = c.getResources().getStringArray(R.array.zaburi_49)[0];
        s[49] = c.getResources().getStringArray(R.array.zaburi_50)[0];
        s[50] = c.getResources().getStringArray(R.array.zaburi_51)[0];
        s[51] = c.getResources().getStringArray(R.array.zaburi_52)[0];
        s[52] = c.getResources().getStringArray(R.array.zaburi_53)[0];
        s[53] = c.getResources().getStringArray(R.array.zaburi_54)[0];
        s[54] = c.getResources().getStringArray(R.array.zaburi_55)[0];
        s[55] = c.getResources().getStringArray(R.array.zaburi_56)[0];
        s[56] = c.getResources().getStringArray(R.array.zaburi_57)[0];
        s[57] = c.getResources().getStringArray(R.array.zaburi_58)[0];
        s[58] = c.getResources().getStringArray(R.array.zaburi_59)[0];
        s[59] = c.getResources().getStringArray(R.array.zaburi_60)[0];
        s[60] = c.getResources().getStringArray(R.array.zaburi_61)[0];
        s[61] = c.getResources().getStringArray(R.array.zaburi_62)[0];
        s[62] = c.getResources().getStringArray(R.array.zaburi_63)[0];
        s[63] = c.getResources().getStringArray(R.array.zaburi_64)[0];
        s[64] = c.getResources().getStringArray(R.array.zaburi_65)[0];
        s[65] = c.getResources().getStringArray(R.array.zaburi_66)[0];
        s[66] = c.getResources().getStringArray(R.array.zaburi_67)[0];
        s[67] = c.getResources().getStringArray(R.array.zaburi_68)[0];
        s[68] = c.getResources().getStringArray(R.array.zaburi_69)[0];
        s[69] = c.getResources().getStringArray(R.array.zaburi_70)[0];
        s[70] = c.getResources().getStringArray(R.array.zaburi_71)[0];
        s[71] = c.getResources().getStringArray(R.array.zaburi_72)[0];
        s[72] = c.getResources().getStringArray(R.array.zaburi_73)[0];
        s[73] = c.getResources().getStringArray(R.array.zaburi_74)[0];
        s[74] = c.getResources().getStringArray(R.array.zaburi_75)[0];
        s[75] = c.getResources().getStringArray(R.array.zaburi_76)[0];
        s[76] = c.getResources().getStringArray(R.array.zaburi_77)[0];
        s[77] = c.getResources().getStringArray(R.array.zaburi_78)[0];
        s[78] = c.getResources().getStringArray(R.array.zaburi_79)[0];
        s[79] = c.getResources().getStringArray(R.array.zaburi_80)[0];
        s[80] = c.getResources().getStringArray(R.array.zaburi_81)[0];
        s[81] = c.getResources().getStringArray(R.array.zaburi_82)[0];
        s[82] = c.getResources().getStringArray(R.array.zaburi_83)[0];
        s[83] = c.getResources().getStringArray(R.array.zaburi_84)[0];
        s[84] = c.getResources().getStringArray(R.array.zaburi_85)[0];
        s[85] = c.getResources().getStringArray(R.array.zaburi_86)[0];
        s[86] = c.getResources().getStringArray(R.array.zaburi_87)[0];
        s[87] = c.getResources().getStringArray(R.array.zaburi_88)[0];
        s[88] = c.getResources().getStringArray(R.array.zaburi_89)[0];
        s[89] = c.getResources().getStringArray(R.array.zaburi_90)[0];
        s[90] = c.getResources().getStringArray(R.array.zaburi_91)[0];
        s[91] = c.getResources().getStringArray(R.array.zaburi_92)[0];
        s[92] = c.getResources().getStringArray(R.array.zaburi_93)[0];
        s[93] = c.getResources().getStringArray(R.array.zaburi_94)[0];
        s[94] = c.getResources().getStringArray(R.array.zaburi_95)[0];
        s[95] = c.getResources().getStringArray(R.array.zaburi_96)[0];
        s[96] = c.getResources().getStringArray(R.array.zaburi_97)[0];
        s[97] = c.getResources().getStringArray(R.array.zaburi_98)[0];
        s[98] = c.getResources().getStringArray(R.array.zaburi_99)[0];
        s[99] = c.getResources().getStringArray(R.array.zaburi_100)[0];
        s[100] = c.getResources().getStringArray(R.array.zaburi_101)[0];
        s[101] = c.getResources().getStringArray(R.array.zaburi_102)[0];
        s[102] = c.getResources().getStringArray(R.array.zaburi_103)[0];
        s[103] = c.getResources().getStringArray(R.array.zaburi_104)[0];
        s[104] = c.getResources().getStringArray(R.array.zaburi_105)[0];
        s[105] = c.getResources().getStringArray(R.array.zaburi_106)[0];
        s[106] = c.getResources().getStringArray(R.array.zaburi_107)[0];
        s[107] = c.getResources().getStringArray(R.array.zaburi_108)[0];
        s[108] = c.getResources().getStringArray(R.array.zaburi_109)[0];
        s[109] = c.getResources().getStringArray(R.array.zaburi_110)[0];
        s[110] = c.getResources().getStringArray(R.array.zaburi_111)[0];
        s[111] = c.getResources().getStringArray(R.array.zaburi_112)[0];
        s[112] = c.getResources().getStringArray(R.array.zaburi_113)[0];
        s[113] = c.getResources().getStringArray(R.array.zaburi_114)[0];
        s[114] = c.getResources().getStringArray(R.array.zaburi_115)[0];
        s[115] = c.getResources().getStringArray(R.array.zaburi_116)[0];
        s[116] = c.getResources().getStringArray(R.array.zaburi_117)[0];
        s[117] = c.getResources().getStringArray(R.array.zaburi_118)[0];
        s[118] = c.getResources().getStringArray(R.array.zaburi_119)[0];
        s[119] = c.getResources().getStringArray(R.array.zaburi_120)[0];
        s[120] = c.getResources().getStringArray(R.array.zaburi_121)[0];
        s[121] = c.getResources().getStringArray(R.array.zaburi_122)[0];
        s[122] = c.getResources().getStringArray(R.array.zaburi_123)[0];
        s[123] = c.getResources().getStringArray(R.array.zaburi_124)[0];
        s[124] = c.getResources().getStringArray(R.array.zaburi_125)[0];
        s[125] = c.getResources().getStringArray(R.array.zaburi_126)[0];
        s[126] = c.getResources().getStringArray(R.array.zaburi_127)[0];
        s[127] = c.getResources().getStringArray(R.array.zaburi_128)[0];
        s[128] = c.getResources().getStringArray(R.array.zaburi_129)[0];
        s[129] = c.getResources().getStringArray(R.array.zaburi_130)[0];
        s[130] = c.getResources().getStringArray(R.array.zaburi_131)[0];
        s[131] = c.getResources().getStringArray(R.array.zaburi_132)[0];
        s[132] = c.getResources().getStringArray(R.array.zaburi_133)[0];
        s[133] = c.getResources().getStringArray(R.array.zaburi_134)[0];
        s[134] = c.getResources().getStringArray(R.array.zaburi_135)[0];
        s[135] = c.getResources().getStringArray(R.array.zaburi_136)[0];
        s[136] = c.getResources().getStringArray(R.array.zaburi_137)[0];
        s[137] = c.getResources().getStringArray(R.array.zaburi_138)[0];
        s[138] = c.getResources().getStringArray(R.array.zaburi_139)[0];
        s[139] = c.getResources().getStringArray(R.array.zaburi_140)[0];
        s[140] = c.getResources().getStringArray(R.array.zaburi_141)[0];
        s[141] = c.getResources().getStringArray(R.array.zaburi_142)[0];
        s[142] = c.getResources().getStringArray(R.array.zaburi_143)[0];
        s[143] = c.getResources().getStringArray(R.array.zaburi_144)[0];
        s[144] = c.getResources().getStringArray(R.array.zaburi_145)[0];
        s[145] = c.getResources().getStringArray(R.array.zaburi_146)[0];
        s[146] = c.getResources().getStringArray(R.array.zaburi_147)[0];
        s[147] = c.getResources().getStringArray(R.array.zaburi_148)[0];
        s[148] = c.getResources().getStringArray(R.array.zaburi_149)[0];
        s[149] = c.getResources().getStringArray(R.array.zaburi_150)[0];
        // Keys run "1" to the count, so a reader expecting 150 entries relies on R.string.zaburi
        // being exactly 150.
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Same layout for mithali_1 through mithali_31, with its size taken from R.string.mithali.
     */
    private static Bundle load_Proverbs(Context c) {
        Bundle b = new Bundle();
        // The value of R.string.mithali must parse as an int of at least 31, since s[30] is always
        // assigned.
        int l = Integer.parseInt(c.getString(R.string.mithali));
        // A count below 31 throws ArrayIndexOutOfBoundsException during filling. A count above 31
        // yields null entries from key "32" onward.
        String[] s = new String[l];
        // Each mithali_N array needs at least one item; only index 0 is used.
        s[0] = c.getResources().getStringArray(R.array.mithali_1)[0];
        s[1] = c.getResources().getStringArray(R.array.mithali_2)[0];
        s[2] = c.getResources().getStringArray(R.array.mithali_3)[0];
        s[3] = c.getResources().getStringArray(R.array.mithali_4)[0];
        s[4] = c.getResources().getStringArray(R.array.mithali_5)[0];
        s[5] = c.getResources().getStringArray(R.array.mithali_6)[0];
        s[6] = c.getResources().getStringArray(R.array.mithali_7)[0];
        s[7] = c.getResources().getStringArray(R.array.mithali_8)[0];
        s[8] = c.getResources().getStringArray(R.array.mithali_9)[0];
        s[9] = c.getResources().getStringArray(R.array.mithali_10)[0];
        s[10] = c.getResources().getStringArray(R.array.mithali_11)[0];
        s[11] = c.getResources().getStringArray(R.array.mithali_12)[0];
        s[12] = c.getResources().getStringArray(R.array.mithali_13)[0];
        s[13] = c.getResources().getStringArray(R.array.mithali_14)[0];
        s[14] = c.getResources().getStringArray(R.array.mithali_15)[0];
        s[15] = c.getResources().getStringArray(R.array.mithali_16)[0];
        s[16] = c.getResources().getStringArray(R.array.mithali_17)[0];
        s[17] = c.getResources().getStringArray(R.array.mithali_18)[0];
        s[18] = c.getResources().getStringArray(R.array.mithali_19)[0];
        s[19] = c.getResources().getStringArray(R.array.mithali_20)[0];
        s[20] = c.getResources().getStringArray(R.array.mithali_21)[0];
        s[21] = c.getResources().getStringArray(R.array.mithali_22)[0];
        s[22] = c.getResources().getStringArray(R.array.mithali_23)[0];
        s[23] = c.getResources().getStringArray(R.array.mithali_24)[0];
        s[24] = c.getResources().getStringArray(R.array.mithali_25)[0];
        s[25] = c.getResources().getStringArray(R.array.mithali_26)[0];
        s[26] = c.getResources().getStringArray(R.array.mithali_27)[0];
        s[27] = c.getResources().getStringArray(R.array.mithali_28)[0];
        s[28] = c.getResources().getStringArray(R.array.mithali_29)[0];
        s[29] = c.getResources().getStringArray(R.array.mithali_30)[0];
        s[30] = c.getResources().getStringArray(R.array.mithali_31)[0];
        // For example, with a count of 31 this stores keys "1" to "31", and s[30], taken from
        // mithali_31, is stored under "31".
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }
}
