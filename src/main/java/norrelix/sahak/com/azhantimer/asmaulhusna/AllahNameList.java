/*
 * Builds a fixed, ordered list of 99 AllahName entries. Each entry pairs a number with four
 * Android string resource ids rather than with text. Entries are appended in ascending number
 * order from 1 to 99, so the entry numbered n sits at list index n − 1. The list stores only the
 * ids. The screens that show an entry turn each id into text through the resource system, as the
 * adapter and the activity do with TextView.setText(int).
 */
package norrelix.sahak.com.azhantimer.asmaulhusna;

import norrelix.sahak.com.azhantimer.R;

import java.util.ArrayList;

/**
 * Extends ArrayList directly, so an instance is an ordinary mutable list. Callers get size, get
 * and iteration from ArrayList, and anything added or removed after construction changes what the
 * adapter reports as its count.
 */
public class AllahNameList extends ArrayList<AllahName> {

    /**
     * Fills the list during construction, and every new instance builds its own 99 AllahName
     * objects, so two instances never share entries. Nothing checks the numbers for duplicates or
     * gaps; the ascending 1..99 sequence holds only because the calls below are written that way.
     */
    public AllahNameList(){

        // Each call passes the number first, then the resource ids in the order arabic, english,
        // meaning, explanation. Swapping two ids would still compile because all are ints, but
        // rows and the popup would then show the wrong text in the wrong field. This first call
        // puts number 1 at index 0, which the ListView shows as the top row.
        add(new AllahName(1,R.string.allah_name_arabic_1,R.string.allah_name_english_1,R.string.allah_name_meaning_1,R.string.allah_name_explanation_1));
        // The suffix of every resource name matches the number passed in, so entry n reads the
        // four strings ending in _n. If a resource for some n is missing, the build fails because
        // R.string has no such field.
        add(new AllahName(2,R.string.allah_name_arabic_2,R.string.allah_name_english_2,R.string.allah_name_meaning_2,R.string.allah_name_explanation_2));
        add(new AllahName(3,R.string.allah_name_arabic_3,R.string.allah_name_english_3,R.string.allah_name_meaning_3,R.string.allah_name_explanation_3));
        add(new AllahName(4,R.string.allah_name_arabic_4,R.string.allah_name_english_4,R.string.allah_name_meaning_4,R.string.allah_name_explanation_4));
        add(new AllahName(5,R.string.allah_name_arabic_5,R.string.allah_name_english_5,R.string.allah_name_meaning_5,R.string.allah_name_explanation_5));
        add(new AllahName(6,R.string.allah_name_arabic_6,R.string.allah_name_english_6,R.string.allah_name_meaning_6,R.string.allah_name_explanation_6));
        add(new AllahName(7,R.string.allah_name_arabic_7,R.string.allah_name_english_7,R.string.allah_name_meaning_7,R.string.allah_name_explanation_7));
        add(new AllahName(8,R.string.allah_name_arabic_8,R.string.allah_name_english_8,R.string.allah_name_meaning_8,R.string.allah_name_explanation_8));
        add(new AllahName(9,R.string.allah_name_arabic_9,R.string.allah_name_english_9,R.string.allah_name_meaning_9,R.string.allah_name_explanation_9));
        add(new AllahName(10,R.string.allah_name_arabic_10,R.string.allah_name_english_10,R.string.allah_name_meaning_10,R.string.allah_name_explanation_10));
        add(new AllahName(11,R.string.allah_name_arabic_11,R.string.allah_name_english_11,R.string.allah_name_meaning_11,R.string.allah_name_explanation_11));
        add(new AllahName(12,R.string.allah_name_arabic_12,R.string.allah_name_english_12,R.string.allah_name_meaning_12,R.string.allah_name_explanation_12));
        add(new AllahName(13,R.string.allah_name_arabic_13,R.string.allah_name_english_13,R.string.allah_name_meaning_13,R.string.allah_name_explanation_13));
        add(new AllahName(14,R.string.allah_name_arabic_14,R.string.allah_name_english_14,R.string.allah_name_meaning_14,R.string.allah_name_explanation_14));
        add(new AllahName(15,R.string.allah_name_arabic_15,R.string.allah_name_english_15,R.string.allah_name_meaning_15,R.string.allah_name_explanation_15));
        add(new AllahName(16,R.string.allah_name_arabic_16,R.string.allah_name_english_16,R.string.allah_name_meaning_16,R.string.allah_name_explanation_16));
        add(new AllahName(17,R.string.allah_name_arabic_17,R.string.allah_name_english_17,R.string.allah_name_meaning_17,R.string.allah_name_explanation_17));
        add(new AllahName(18,R.string.allah_name_arabic_18,R.string.allah_name_english_18,R.string.allah_name_meaning_18,R.string.allah_name_explanation_18));
        add(new AllahName(19,R.string.allah_name_arabic_19,R.string.allah_name_english_19,R.string.allah_name_meaning_19,R.string.allah_name_explanation_19));
        add(new AllahName(20,R.string.allah_name_arabic_20,R.string.allah_name_english_20,R.string.allah_name_meaning_20,R.string.allah_name_explanation_20));
        add(new AllahName(21,R.string.allah_name_arabic_21,R.string.allah_name_english_21,R.string.allah_name_meaning_21,R.string.allah_name_explanation_21));
        add(new AllahName(22,R.string.allah_name_arabic_22,R.string.allah_name_english_22,R.string.allah_name_meaning_22,R.string.allah_name_explanation_22));
        add(new AllahName(23,R.string.allah_name_arabic_23,R.string.allah_name_english_23,R.string.allah_name_meaning_23,R.string.allah_name_explanation_23));
        add(new AllahName(24,R.string.allah_name_arabic_24,R.string.allah_name_english_24,R.string.allah_name_meaning_24,R.string.allah_name_explanation_24));
        add(new AllahName(25,R.string.allah_name_arabic_25,R.string.allah_name_english_25,R.string.allah_name_meaning_25,R.string.allah_name_explanation_25));
        add(new AllahName(26,R.string.allah_name_arabic_26,R.string.allah_name_english_26,R.string.allah_name_meaning_26,R.string.allah_name_explanation_26));
        add(new AllahName(27,R.string.allah_name_arabic_27,R.string.allah_name_english_27,R.string.allah_name_meaning_27,R.string.allah_name_explanation_27));
        add(new AllahName(28,R.string.allah_name_arabic_28,R.string.allah_name_english_28,R.string.allah_name_meaning_28,R.string.allah_name_explanation_28));
        add(new AllahName(29,R.string.allah_name_arabic_29,R.string.allah_name_english_29,R.string.allah_name_meaning_29,R.string.allah_name_explanation_29));
        add(new AllahName(30,R.string.allah_name_arabic_30,R.string.allah_name_english_30,R.string.allah_name_meaning_30,R.string.allah_name_explanation_30));
        add(new AllahName(31,R.string.allah_name_arabic_31,R.string.allah_name_english_31,R.string.allah_name_meaning_31,R.string.allah_name_explanation_31));
        add(new AllahName(32,R.string.allah_name_arabic_32,R.string.allah_name_english_32,R.string.allah_name_meaning_32,R.string.allah_name_explanation_32));
        add(new AllahName(33,R.string.allah_name_arabic_33,R.string.allah_name_english_33,R.string.allah_name_meaning_33,R.string.allah_name_explanation_33));
        add(new AllahName(34,R.string.allah_name_arabic_34,R.string.allah_name_english_34,R.string.allah_name_meaning_34,R.string.allah_name_explanation_34));
        add(new AllahName(35,R.string.allah_name_arabic_35,R.string.allah_name_english_35,R.string.allah_name_meaning_35,R.string.allah_name_explanation_35));
        add(new AllahName(36,R.string.allah_name_arabic_36,R.string.allah_name_english_36,R.string.allah_name_meaning_36,R.string.allah_name_explanation_36));
        add(new AllahName(37,R.string.allah_name_arabic_37,R.string.allah_name_english_37,R.string.allah_name_meaning_37,R.string.allah_name_explanation_37));
        add(new AllahName(38,R.string.allah_name_arabic_38,R.string.allah_name_english_38,R.string.allah_name_meaning_38,R.string.allah_name_explanation_38));
        add(new AllahName(39,R.string.allah_name_arabic_39,R.string.allah_name_english_39,R.string.allah_name_meaning_39,R.string.allah_name_explanation_39));
        add(new AllahName(40,R.string.allah_name_arabic_40,R.string.allah_name_english_40,R.string.allah_name_meaning_40,R.string.allah_name_explanation_40));
        add(new AllahName(41,R.string.allah_name_arabic_41,R.string.allah_name_english_41,R.string.allah_name_meaning_41,R.string.allah_name_explanation_41));
        add(new AllahName(42,R.string.allah_name_arabic_42,R.string.allah_name_english_42,R.string.allah_name_meaning_42,R.string.allah_name_explanation_42));
        add(new AllahName(43,R.string.allah_name_arabic_43,R.string.allah_name_english_43,R.string.allah_name_meaning_43,R.string.allah_name_explanation_43));
        add(new AllahName(44,R.string.allah_name_arabic_44,R.string.allah_name_english_44,R.string.allah_name_meaning_44,R.string.allah_name_explanation_44));
        add(new AllahName(45,R.string.allah_name_arabic_45,R.string.allah_name_english_45,R.string.allah_name_meaning_45,R.string.allah_name_explanation_45));
        add(new AllahName(46,R.string.allah_name_arabic_46,R.string.allah_name_english_46,R.string.allah_name_meaning_46,R.string.allah_name_explanation_46));
        add(new AllahName(47,R.string.allah_name_arabic_47,R.string.allah_name_english_47,R.string.allah_name_meaning_47,R.string.allah_name_explanation_47));
        add(new AllahName(48,R.string.allah_name_arabic_48,R.string.allah_name_english_48,R.string.allah_name_meaning_48,R.string.allah_name_explanation_48));
        add(new AllahName(49,R.string.allah_name_arabic_49,R.string.allah_name_english_49,R.string.allah_name_meaning_49,R.string.allah_name_explanation_49));
        // The order of these calls is the display order. The activity maps a tapped row position p
        // straight to get(p), so this entry, number 50, is index 49 and the 50th row on screen.
        add(new AllahName(50,R.string.allah_name_arabic_50,R.string.allah_name_english_50,R.string.allah_name_meaning_50,R.string.allah_name_explanation_50));
        add(new AllahName(51,R.string.allah_name_arabic_51,R.string.allah_name_english_51,R.string.allah_name_meaning_51,R.string.allah_name_explanation_51));
        add(new AllahName(52,R.string.allah_name_arabic_52,R.string.allah_name_english_52,R.string.allah_name_meaning_52,R.string.allah_name_explanation_52));
        add(new AllahName(53,R.string.allah_name_arabic_53,R.string.allah_name_english_53,R.string.allah_name_meaning_53,R.string.allah_name_explanation_53));
        add(new AllahName(54,R.string.allah_name_arabic_54,R.string.allah_name_english_54,R.string.allah_name_meaning_54,R.string.allah_name_explanation_54));
        add(new AllahName(55,R.string.allah_name_arabic_55,R.string.allah_name_english_55,R.string.allah_name_meaning_55,R.string.allah_name_explanation_55));
        add(new AllahName(56,R.string.allah_name_arabic_56,R.string.allah_name_english_56,R.string.allah_name_meaning_56,R.string.allah_name_explanation_56));
        add(new AllahName(57,R.string.allah_name_arabic_57,R.string.allah_name_english_57,R.string.allah_name_meaning_57,R.string.allah_name_explanation_57));
        add(new AllahName(58,R.string.allah_name_arabic_58,R.string.allah_name_english_58,R.string.allah_name_meaning_58,R.string.allah_name_explanation_58));
        add(new AllahName(59,R.string.allah_name_arabic_59,R.string.allah_name_english_59,R.string.allah_name_meaning_59,R.string.allah_name_explanation_59));
        add(new AllahName(60,R.string.allah_name_arabic_60,R.string.allah_name_english_60,R.string.allah_name_meaning_60,R.string.allah_name_explanation_60));
        add(new AllahName(61,R.string.allah_name_arabic_61,R.string.allah_name_english_61,R.string.allah_name_meaning_61,R.string.allah_name_explanation_61));
        add(new AllahName(62,R.string.allah_name_arabic_62,R.string.allah_name_english_62,R.string.allah_name_meaning_62,R.string.allah_name_explanation_62));
        add(new AllahName(63,R.string.allah_name_arabic_63,R.string.allah_name_english_63,R.string.allah_name_meaning_63,R.string.allah_name_explanation_63));
        add(new AllahName(64,R.string.allah_name_arabic_64,R.string.allah_name_english_64,R.string.allah_name_meaning_64,R.string.allah_name_explanation_64));
        add(new AllahName(65,R.string.allah_name_arabic_65,R.string.allah_name_english_65,R.string.allah_name_meaning_65,R.string.allah_name_explanation_65));
        add(new AllahName(66,R.string.allah_name_arabic_66,R.string.allah_name_english_66,R.string.allah_name_meaning_66,R.string.allah_name_explanation_66));
        add(new AllahName(67,R.string.allah_name_arabic_67,R.string.allah_name_english_67,R.string.allah_name_meaning_67,R.string.allah_name_explanation_67));
        add(new AllahName(68,R.string.allah_name_arabic_68,R.string.allah_name_english_68,R.string.allah_name_meaning_68,R.string.allah_name_explanation_68));
        add(new AllahName(69,R.string.allah_name_arabic_69,R.string.allah_name_english_69,R.string.allah_name_meaning_69,R.string.allah_name_explanation_69));
        add(new AllahName(70,R.string.allah_name_arabic_70,R.string.allah_name_english_70,R.string.allah_name_meaning_70,R.string.allah_name_explanation_70));
        add(new AllahName(71,R.string.allah_name_arabic_71,R.string.allah_name_english_71,R.string.allah_name_meaning_71,R.string.allah_name_explanation_71));
        add(new AllahName(72,R.string.allah_name_arabic_72,R.string.allah_name_english_72,R.string.allah_name_meaning_72,R.string.allah_name_explanation_72));
        add(new AllahName(73,R.string.allah_name_arabic_73,R.string.allah_name_english_73,R.string.allah_name_meaning_73,R.string.allah_name_explanation_73));
        add(new AllahName(74,R.string.allah_name_arabic_74,R.string.allah_name_english_74,R.string.allah_name_meaning_74,R.string.allah_name_explanation_74));
        add(new AllahName(75,R.string.allah_name_arabic_75,R.string.allah_name_english_75,R.string.allah_name_meaning_75,R.string.allah_name_explanation_75));
        add(new AllahName(76,R.string.allah_name_arabic_76,R.string.allah_name_english_76,R.string.allah_name_meaning_76,R.string.allah_name_explanation_76));
        add(new AllahName(77,R.string.allah_name_arabic_77,R.string.allah_name_english_77,R.string.allah_name_meaning_77,R.string.allah_name_explanation_77));
        add(new AllahName(78,R.string.allah_name_arabic_78,R.string.allah_name_english_78,R.string.allah_name_meaning_78,R.string.allah_name_explanation_78));
        add(new AllahName(79,R.string.allah_name_arabic_79,R.string.allah_name_english_79,R.string.allah_name_meaning_79,R.string.allah_name_explanation_79));
        add(new AllahName(80,R.string.allah_name_arabic_80,R.string.allah_name_english_80,R.string.allah_name_meaning_80,R.string.allah_name_explanation_80));
        add(new AllahName(81,R.string.allah_name_arabic_81,R.string.allah_name_english_81,R.string.allah_name_meaning_81,R.string.allah_name_explanation_81));
        add(new AllahName(82,R.string.allah_name_arabic_82,R.string.allah_name_english_82,R.string.allah_name_meaning_82,R.string.allah_name_explanation_82));
        add(new AllahName(83,R.string.allah_name_arabic_83,R.string.allah_name_english_83,R.string.allah_name_meaning_83,R.string.allah_name_explanation_83));
        add(new AllahName(84,R.string.allah_name_arabic_84,R.string.allah_name_english_84,R.string.allah_name_meaning_84,R.string.allah_name_explanation_84));
        add(new AllahName(85,R.string.allah_name_arabic_85,R.string.allah_name_english_85,R.string.allah_name_meaning_85,R.string.allah_name_explanation_85));
        add(new AllahName(86,R.string.allah_name_arabic_86,R.string.allah_name_english_86,R.string.allah_name_meaning_86,R.string.allah_name_explanation_86));
        add(new AllahName(87,R.string.allah_name_arabic_87,R.string.allah_name_english_87,R.string.allah_name_meaning_87,R.string.allah_name_explanation_87));
        add(new AllahName(88,R.string.allah_name_arabic_88,R.string.allah_name_english_88,R.string.allah_name_meaning_88,R.string.allah_name_explanation_88));
        add(new AllahName(89,R.string.allah_name_arabic_89,R.string.allah_name_english_89,R.string.allah_name_meaning_89,R.string.allah_name_explanation_89));
        add(new AllahName(90,R.string.allah_name_arabic_90,R.string.allah_name_english_90,R.string.allah_name_meaning_90,R.string.allah_name_explanation_90));
        add(new AllahName(91,R.string.allah_name_arabic_91,R.string.allah_name_english_91,R.string.allah_name_meaning_91,R.string.allah_name_explanation_91));
        add(new AllahName(92,R.string.allah_name_arabic_92,R.string.allah_name_english_92,R.string.allah_name_meaning_92,R.string.allah_name_explanation_92));
        add(new AllahName(93,R.string.allah_name_arabic_93,R.string.allah_name_english_93,R.string.allah_name_meaning_93,R.string.allah_name_explanation_93));
        add(new AllahName(94,R.string.allah_name_arabic_94,R.string.allah_name_english_94,R.string.allah_name_meaning_94,R.string.allah_name_explanation_94));
        add(new AllahName(95,R.string.allah_name_arabic_95,R.string.allah_name_english_95,R.string.allah_name_meaning_95,R.string.allah_name_explanation_95));
        add(new AllahName(96,R.string.allah_name_arabic_96,R.string.allah_name_english_96,R.string.allah_name_meaning_96,R.string.allah_name_explanation_96));
        add(new AllahName(97,R.string.allah_name_arabic_97,R.string.allah_name_english_97,R.string.allah_name_meaning_97,R.string.allah_name_explanation_97));
        add(new AllahName(98,R.string.allah_name_arabic_98,R.string.allah_name_english_98,R.string.allah_name_meaning_98,R.string.allah_name_explanation_98));
        // This is the last entry, which leaves size() at 99. The adapter's getCount returns this
        // size, so rows run from position 0 to 98 and every tapped position stays within get's
        // range.
        add(new AllahName(99,R.string.allah_name_arabic_99,R.string.allah_name_english_99,R.string.allah_name_meaning_99,R.string.allah_name_explanation_99));

    }

}
