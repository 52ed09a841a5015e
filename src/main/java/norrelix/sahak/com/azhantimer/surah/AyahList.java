/*
 * Builds the fixed list of 78 ayah entries when constructed. Entry n pairs drawable rn with the
 * english and translation strings ending in _n, so each line carries the same number four times.
 */
package norrelix.sahak.com.azhantimer.surah;

import norrelix.sahak.com.azhantimer.R;

import java.util.ArrayList;

public class AyahList extends ArrayList<Ayah> {

    public AyahList() {
        // Ids start at 1, so each entry's id is its position plus one: position 0 has id 1 and
        // position 77 has id 78. The second argument is a drawable, so the Arabic verse is
        // displayed as an image rather than as text.
        add(new Ayah(1, R.drawable.r1, R.string.surah_rahman_ayah_english_1, R.string.surah_rahman_ayah_translation_1));
        add(new Ayah(2, R.drawable.r2, R.string.surah_rahman_ayah_english_2, R.string.surah_rahman_ayah_translation_2));
        add(new Ayah(3, R.drawable.r3, R.string.surah_rahman_ayah_english_3, R.string.surah_rahman_ayah_translation_3));
        add(new Ayah(4, R.drawable.r4, R.string.surah_rahman_ayah_english_4, R.string.surah_rahman_ayah_translation_4));
        add(new Ayah(5, R.drawable.r5, R.string.surah_rahman_ayah_english_5, R.string.surah_rahman_ayah_translation_5));
        add(new Ayah(6, R.drawable.r6, R.string.surah_rahman_ayah_english_6, R.string.surah_rahman_ayah_translation_6));
        add(new Ayah(7, R.drawable.r7, R.string.surah_rahman_ayah_english_7, R.string.surah_rahman_ayah_translation_7));
        add(new Ayah(8, R.drawable.r8, R.string.surah_rahman_ayah_english_8, R.string.surah_rahman_ayah_translation_8));
        add(new Ayah(9, R.drawable.r9, R.string.surah_rahman_ayah_english_9, R.string.surah_rahman_ayah_translation_9));
        add(new Ayah(10, R.drawable.r10, R.string.surah_rahman_ayah_english_10, R.string.surah_rahman_ayah_translation_10));
        add(new Ayah(11, R.drawable.r11, R.string.surah_rahman_ayah_english_11, R.string.surah_rahman_ayah_translation_11));
        add(new Ayah(12, R.drawable.r12, R.string.surah_rahman_ayah_english_12, R.string.surah_rahman_ayah_translation_12));
        add(new Ayah(13, R.drawable.r13, R.string.surah_rahman_ayah_english_13, R.string.surah_rahman_ayah_translation_13));
        add(new Ayah(14, R.drawable.r14, R.string.surah_rahman_ayah_english_14, R.string.surah_rahman_ayah_translation_14));
        add(new Ayah(15, R.drawable.r15, R.string.surah_rahman_ayah_english_15, R.string.surah_rahman_ayah_translation_15));
        add(new Ayah(16, R.drawable.r16, R.string.surah_rahman_ayah_english_16, R.string.surah_rahman_ayah_translation_16));
        add(new Ayah(17, R.drawable.r17, R.string.surah_rahman_ayah_english_17, R.string.surah_rahman_ayah_translation_17));
        add(new Ayah(18, R.drawable.r18, R.string.surah_rahman_ayah_english_18, R.string.surah_rahman_ayah_translation_18));
        add(new Ayah(19, R.drawable.r19, R.string.surah_rahman_ayah_english_19, R.string.surah_rahman_ayah_translation_19));
        add(new Ayah(20, R.drawable.r20, R.string.surah_rahman_ayah_english_20, R.string.surah_rahman_ayah_translation_20));
        add(new Ayah(21, R.drawable.r21, R.string.surah_rahman_ayah_english_21, R.string.surah_rahman_ayah_translation_21));
        add(new Ayah(22, R.drawable.r22, R.string.surah_rahman_ayah_english_22, R.string.surah_rahman_ayah_translation_22));
        add(new Ayah(23, R.drawable.r23, R.string.surah_rahman_ayah_english_23, R.string.surah_rahman_ayah_translation_23));
        add(new Ayah(24, R.drawable.r24, R.string.surah_rahman_ayah_english_24, R.string.surah_rahman_ayah_translation_24));
        add(new Ayah(25, R.drawable.r25, R.string.surah_rahman_ayah_english_25, R.string.surah_rahman_ayah_translation_25));
        add(new Ayah(26, R.drawable.r26, R.string.surah_rahman_ayah_english_26, R.string.surah_rahman_ayah_translation_26));
        add(new Ayah(27, R.drawable.r27, R.string.surah_rahman_ayah_english_27, R.string.surah_rahman_ayah_translation_27));
        add(new Ayah(28, R.drawable.r28, R.string.surah_rahman_ayah_english_28, R.string.surah_rahman_ayah_translation_28));
        add(new Ayah(29, R.drawable.r29, R.string.surah_rahman_ayah_english_29, R.string.surah_rahman_ayah_translation_29));
        add(new Ayah(30, R.drawable.r30, R.string.surah_rahman_ayah_english_30, R.string.surah_rahman_ayah_translation_30));
        add(new Ayah(31, R.drawable.r31, R.string.surah_rahman_ayah_english_31, R.string.surah_rahman_ayah_translation_31));
        add(new Ayah(32, R.drawable.r32, R.string.surah_rahman_ayah_english_32, R.string.surah_rahman_ayah_translation_32));
        add(new Ayah(33, R.drawable.r33, R.string.surah_rahman_ayah_english_33, R.string.surah_rahman_ayah_translation_33));
        // The numbering pattern holds on every line; for example, id 34 uses r34 and the strings
        // ending in _34. Inserting or removing a line shifts the positions of all later entries
        // but leaves their ids unchanged.
        add(new Ayah(34, R.drawable.r34, R.string.surah_rahman_ayah_english_34, R.string.surah_rahman_ayah_translation_34));
        add(new Ayah(35, R.drawable.r35, R.string.surah_rahman_ayah_english_35, R.string.surah_rahman_ayah_translation_35));
        add(new Ayah(36, R.drawable.r36, R.string.surah_rahman_ayah_english_36, R.string.surah_rahman_ayah_translation_36));
        add(new Ayah(37, R.drawable.r37, R.string.surah_rahman_ayah_english_37, R.string.surah_rahman_ayah_translation_37));
        add(new Ayah(38, R.drawable.r38, R.string.surah_rahman_ayah_english_38, R.string.surah_rahman_ayah_translation_38));
        add(new Ayah(39, R.drawable.r39, R.string.surah_rahman_ayah_english_39, R.string.surah_rahman_ayah_translation_39));
        add(new Ayah(40, R.drawable.r40, R.string.surah_rahman_ayah_english_40, R.string.surah_rahman_ayah_translation_40));
        add(new Ayah(41, R.drawable.r41, R.string.surah_rahman_ayah_english_41, R.string.surah_rahman_ayah_translation_41));
        add(new Ayah(42, R.drawable.r42, R.string.surah_rahman_ayah_english_42, R.string.surah_rahman_ayah_translation_42));
        add(new Ayah(43, R.drawable.r43, R.string.surah_rahman_ayah_english_43, R.string.surah_rahman_ayah_translation_43));
        add(new Ayah(44, R.drawable.r44, R.string.surah_rahman_ayah_english_44, R.string.surah_rahman_ayah_translation_44));
        add(new Ayah(45, R.drawable.r45, R.string.surah_rahman_ayah_english_45, R.string.surah_rahman_ayah_translation_45));
        add(new Ayah(46, R.drawable.r46, R.string.surah_rahman_ayah_english_46, R.string.surah_rahman_ayah_translation_46));
        add(new Ayah(47, R.drawable.r47, R.string.surah_rahman_ayah_english_47, R.string.surah_rahman_ayah_translation_47));
        add(new Ayah(48, R.drawable.r48, R.string.surah_rahman_ayah_english_48, R.string.surah_rahman_ayah_translation_48));
        add(new Ayah(49, R.drawable.r49, R.string.surah_rahman_ayah_english_49, R.string.surah_rahman_ayah_translation_49));
        add(new Ayah(50, R.drawable.r50, R.string.surah_rahman_ayah_english_50, R.string.surah_rahman_ayah_translation_50));
        add(new Ayah(51, R.drawable.r51, R.string.surah_rahman_ayah_english_51, R.string.surah_rahman_ayah_translation_51));
        add(new Ayah(52, R.drawable.r52, R.string.surah_rahman_ayah_english_52, R.string.surah_rahman_ayah_translation_52));
        add(new Ayah(53, R.drawable.r53, R.string.surah_rahman_ayah_english_53, R.string.surah_rahman_ayah_translation_53));
        add(new Ayah(54, R.drawable.r54, R.string.surah_rahman_ayah_english_54, R.string.surah_rahman_ayah_translation_54));
        add(new Ayah(55, R.drawable.r55, R.string.surah_rahman_ayah_english_55, R.string.surah_rahman_ayah_translation_55));
        add(new Ayah(56, R.drawable.r56, R.string.surah_rahman_ayah_english_56, R.string.surah_rahman_ayah_translation_56));
        add(new Ayah(57, R.drawable.r57, R.string.surah_rahman_ayah_english_57, R.string.surah_rahman_ayah_translation_57));
        add(new Ayah(58, R.drawable.r58, R.string.surah_rahman_ayah_english_58, R.string.surah_rahman_ayah_translation_58));
        add(new Ayah(59, R.drawable.r59, R.string.surah_rahman_ayah_english_59, R.string.surah_rahman_ayah_translation_59));
        add(new Ayah(60, R.drawable.r60, R.string.surah_rahman_ayah_english_60, R.string.surah_rahman_ayah_translation_60));
        add(new Ayah(61, R.drawable.r61, R.string.surah_rahman_ayah_english_61, R.string.surah_rahman_ayah_translation_61));
        add(new Ayah(62, R.drawable.r62, R.string.surah_rahman_ayah_english_62, R.string.surah_rahman_ayah_translation_62));
        add(new Ayah(63, R.drawable.r63, R.string.surah_rahman_ayah_english_63, R.string.surah_rahman_ayah_translation_63));
        add(new Ayah(64, R.drawable.r64, R.string.surah_rahman_ayah_english_64, R.string.surah_rahman_ayah_translation_64));
        add(new Ayah(65, R.drawable.r65, R.string.surah_rahman_ayah_english_65, R.string.surah_rahman_ayah_translation_65));
        add(new Ayah(66, R.drawable.r66, R.string.surah_rahman_ayah_english_66, R.string.surah_rahman_ayah_translation_66));
        add(new Ayah(67, R.drawable.r67, R.string.surah_rahman_ayah_english_67, R.string.surah_rahman_ayah_translation_67));
        add(new Ayah(68, R.drawable.r68, R.string.surah_rahman_ayah_english_68, R.string.surah_rahman_ayah_translation_68));
        add(new Ayah(69, R.drawable.r69, R.string.surah_rahman_ayah_english_69, R.string.surah_rahman_ayah_translation_69));
        add(new Ayah(70, R.drawable.r70, R.string.surah_rahman_ayah_english_70, R.string.surah_rahman_ayah_translation_70));
        add(new Ayah(71, R.drawable.r71, R.string.surah_rahman_ayah_english_71, R.string.surah_rahman_ayah_translation_71));
        add(new Ayah(72, R.drawable.r72, R.string.surah_rahman_ayah_english_72, R.string.surah_rahman_ayah_translation_72));
        add(new Ayah(73, R.drawable.r73, R.string.surah_rahman_ayah_english_73, R.string.surah_rahman_ayah_translation_73));
        add(new Ayah(74, R.drawable.r74, R.string.surah_rahman_ayah_english_74, R.string.surah_rahman_ayah_translation_74));
        add(new Ayah(75, R.drawable.r75, R.string.surah_rahman_ayah_english_75, R.string.surah_rahman_ayah_translation_75));
        add(new Ayah(76, R.drawable.r76, R.string.surah_rahman_ayah_english_76, R.string.surah_rahman_ayah_translation_76));
        add(new Ayah(77, R.drawable.r77, R.string.surah_rahman_ayah_english_77, R.string.surah_rahman_ayah_translation_77));
        // The last entry brings the list to 78 items, which is the row count
        // AyahListAdapter.getCount reports.
        add(new Ayah(78, R.drawable.r78, R.string.surah_rahman_ayah_english_78, R.string.surah_rahman_ayah_translation_78));
    }
}
