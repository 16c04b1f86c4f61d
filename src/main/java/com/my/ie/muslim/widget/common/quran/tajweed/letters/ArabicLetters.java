/*
 * Classifies UTF-16 code points of Arabic script for the tajweed rule finders. It holds named
 * constants for letters, vowel marks and pause marks, and predicates that sort a code point into
 * letter, vowel mark or pause mark. It also has helpers that cut a fixed window of code points
 * from a line and search it. Rule finders call codePointsFrom at a char index and then
 * indexOfNextLetter on that window, whose zero padding marks the end of the line.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.letters;

/**
 * Every constant is a boxed Character, while the predicates take an int. In ch == WAW or ch >= TA
 * the constant is unboxed and widened, so numeric values are compared, not references.
 */
public class ArabicLetters {
    public static final Character WAW = 0x0648;
    public static final Character YA = 0x064A;
    public static final Character ALEF_MADDA = 0x0622;
    public static final Character TA_MARBUTA = 0x0629;
    public static final Character ALEF_MAQSURA = 0x0649;
    public static final Character KEHEH = 0x06A9;
    public static final Character SWASH_KAF = 0x06AA;
    public static final Character FARSI_YEH = 0x06CC;
    public static final Character HEH_GOAL = 0x06C1;
    public static final Character WAW_HAMZA = 0x0624;
    public static final Character HAMZA = 0x0621;
    public static final Character TEH_MARBUTA_GOAL = 0x06C3;

    public static final Character KASHMIRI_YEH = 0x0620;
    public static final Character ALEF_HAMZA_ABOVE = 0x0623;
    public static final Character ALEF_HAMZA_BELOW = 0x0625;
    public static final Character YEH_HAMZA = 0x0626;
    public static final Character KASHMIRI_KEHEH = 0x063B;
    public static final Character FARSI_YEH_THREE_DOTS = 0x063F;
    public static final Character ARABIC_E = 0x066E;
    public static final Character KEHEH_DOTLESS = 0x06A8;
    public static final Character KEHEH_ALT = 0x06AB;
    public static final Character HEH_GOAL_HAMZA = 0x06C2;
    public static final Character HEH_WITH_DOTS = 0x06C4;
    public static final Character VE = 0x06CB;
    /**
     * The _ALIAS constants hold the same value as the constant they name, so a range or test
     * written with either matches the same code points.
     */
    public static final Character VE_ALIAS = VE;
    public static final Character YEH_BARREE = 0x06D1;
    public static final Character ALEF = 0x0627;
    public static final Character SHADDA = 0x0651;
    public static final Character SUPERSCRIPT_ALEF = 0x0670;
    public static final Character MADDA_ABOVE = 0x0653;
    /**
     * TATWEEL lies between the two letter ranges of isMainLetter, so it is never a letter, and
     * isBaseLetter excludes it by name.
     */
    public static final Character TATWEEL = 0x0640;
    public static final Character SMALL_HIGH_LIGATURE_SAD = 0x06D6;
    public static final Character SMALL_HIGH_LIGATURE_QAF = 0x06D7;
    public static final Character SMALL_HIGH_MEEM_INITIAL = 0x06D8;
    public static final Character SMALL_HIGH_LAM_ALEF = 0x06D9;
    public static final Character SMALL_HIGH_JEEM = 0x06DA;
    public static final Character SMALL_HIGH_THREE_DOTS = 0x06DB;
    public static final Character DOTLESS_BEH = 0x06EE;
    public static final Character EXTENDED_LETTER_M = 0x06FC;
    public static final Character EXTENDED_LETTER_N = 0x06FF;
    public static final Character SHADDA_ALIAS = SHADDA;
    public static final Character SUKUN = 0x0652;
    public static final Character SMALL_HIGH_DOT = 0x06E1;
    public static final Character FATHATAN = 0x064B;
    public static final Character DAMMATAN = 0x064C;
    public static final Character KASRATAN = 0x064D;
    public static final Character SPACE = 0x0020;
    public static final Character FATHA = 0x064E;
    public static final Character DAMMA = 0x064F;
    public static final Character KASRA = 0x0650;
    public static final Character SMALL_HIGH_MEEM = 0x06E2;
    public static final Character SMALL_LOW_MEEM = 0x06ED;

    public static final Character SUPERSCRIPT_ALEF_ALIAS = SUPERSCRIPT_ALEF;
    public static final Character SMALL_HIGH_MADDA = 0x06E4;
    public static final Character INVERTED_DAMMA = 0x0657;

    public static final Character FATHATAN_ALIAS = FATHATAN;
    public static final Character DAMMATAN_ALIAS = DAMMATAN;
    public static final Character KASRATAN_ALIAS = KASRATAN;
    public static final Character FATHA_ALIAS = FATHA;
    public static final Character DAMMA_ALIAS = DAMMA;
    public static final Character KASRA_ALIAS = KASRA;
    public static final Character SIGN_ALEF_ABOVE = 0x0610;

    public static final Character BA = 0x0628;
    public static final Character TA = 0x062A;
    public static final Character THA = 0x062B;
    public static final Character JEEM = 0x062C;
    public static final Character HHA = 0x062D;
    public static final Character KHA = 0x062E;

    public static final Character DAL = 0x062F;
    public static final Character THAL = 0x0630;
    public static final Character RA = 0x0631;
    public static final Character ZAY = 0x0632;
    public static final Character SEEN = 0x0633;
    public static final Character SHEEN = 0x0634;

    public static final Character SAD = 0x0635;
    public static final Character DAD = 0x0636;
    public static final Character TAA = 0x0637;
    public static final Character ZA = 0x0638;
    public static final Character AYN = 0x0639;
    public static final Character GHAIN = 0x063A;

    public static final Character FA = 0x0641;
    public static final Character QAF = 0x0642;
    public static final Character KAF = 0x0643;
    public static final Character LAM = 0x0644;
    public static final Character MEEM = 0x0645;
    public static final Character NOON = 0x0646;

    public static final Character HEH = 0x0647;


    /**
     * Two ranges cover most letters: TA through GHAIN (0x062A to 0x063A), and FA through YA
     * (0x0641 to 0x064A), which also takes in QAF, KAF, LAM, MEEM, NOON, HEH, WAW and
     * ALEF_MAQSURA. The single tests add the hamza forms, ALEF, BA, TA_MARBUTA and the KEHEH,
     * HEH_GOAL and FARSI_YEH variants.
     */
    public static boolean isMainLetter(int ch) {
        return (ch >= TA && ch <= GHAIN) ||
                (ch >= FA && ch <= YA) ||
                ch == HAMZA ||
                ch == ALEF_MADDA ||
                ch == WAW_HAMZA ||
                ch == ALEF ||
                ch == BA ||
                ch == TA_MARBUTA ||
                ch == ALEF_MAQSURA ||
                ch == KEHEH ||
                ch == SWASH_KAF ||
                ch == HEH_GOAL ||
                ch == FARSI_YEH ||
                ch == TEH_MARBUTA_GOAL;
    }

    /**
     * Accepts ALEF_HAMZA_ABOVE, ALEF_HAMZA_BELOW, YEH_HAMZA, KASHMIRI_YEH and the ranges
     * 0x063B-0x063F, 0x066E-0x06A8, 0x06AB-0x06C2, 0x06C4-0x06D1 (the two VE ranges join at
     * 0x06CB) and 0x06EE-0x06FC. These ranges overlap isMainLetter at HEH_GOAL and FARSI_YEH,
     * which isLetter accepts either way.
     */
    public static boolean isOtherLetter(int ch) {
        return ch == KASHMIRI_YEH ||
                ch == ALEF_HAMZA_ABOVE ||
                ch == ALEF_HAMZA_BELOW ||
                ch == YEH_HAMZA ||
                (ch >= KASHMIRI_KEHEH && ch <= FARSI_YEH_THREE_DOTS) ||
                (ch >= ARABIC_E && ch <= KEHEH_DOTLESS) ||
                (ch >= KEHEH_ALT && ch <= HEH_GOAL_HAMZA) ||
                (ch >= HEH_WITH_DOTS && ch <= VE) ||
                (ch >= VE_ALIAS && ch <= YEH_BARREE) ||
                (ch >= DOTLESS_BEH && ch <= EXTENDED_LETTER_M) ||
                ch == EXTENDED_LETTER_N;
    }


    public static boolean isLetter(int ch) {
        return isMainLetter(ch) || isOtherLetter(ch);
    }

    /**
     * Accepts the three tanween, the three short vowels, SHADDA, SUPERSCRIPT_ALEF, MADDA_ABOVE and
     * SIGN_ALEF_ABOVE. SUKUN and SMALL_HIGH_DOT are not included, so the search helpers treat them
     * as non-vowels.
     */
    public static boolean isHarakat(int ch) {
        return ch == FATHATAN_ALIAS ||
                ch == DAMMATAN_ALIAS ||
                ch == KASRATAN_ALIAS ||
                ch == FATHA_ALIAS ||
                ch == DAMMA_ALIAS ||
                ch == KASRA_ALIAS ||
                ch == SIGN_ALEF_ABOVE ||
                ch == SHADDA ||
                ch == SUPERSCRIPT_ALEF ||
                ch == MADDA_ABOVE;
    }

    public static boolean isStopMark(int ch) {
        return ch == SMALL_HIGH_LIGATURE_SAD ||
                ch == SMALL_HIGH_LIGATURE_QAF ||
                ch == SMALL_HIGH_MEEM_INITIAL ||
                ch == SMALL_HIGH_LAM_ALEF ||
                ch == SMALL_HIGH_JEEM ||
                ch == SMALL_HIGH_THREE_DOTS;
    }

    /**
     * Anything not a pause mark, vowel mark, space or tatweel counts, so SUKUN, digits and other
     * punctuation are base letters here too.
     */
    public static boolean isBaseLetter(int ch) {
        return !isStopMark(ch)
                && !isHarakat(ch)
                && ch != SPACE
                && ch != TATWEEL;
    }

    /**
     * Index 0 is taken to be the letter, so the scan starts at 1 and returns the first index whose
     * code point is not a vowel mark; for {BA, FATHA, SHADDA, TA} it returns 3. It returns 0 when
     * the array has at most one entry or every later entry is a vowel mark.
     */
    public static int indexOfFirstNonVowel(int[] codePoints) {
        for (int i = 1, len = codePoints.length; i < len; i++) {
            if (!ArabicLetters.isHarakat(codePoints[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first index from startWith that holds a letter or a 0, the padding
     * codePointsFrom leaves past the line end. Without one it returns the last index scanned
     * (length - 1), or 0 when startWith is at or past the end. For the window {DAL, DAMMA, 0, ...}
     * and startWith 2 it returns 2.
     */
    public static int indexOfNextLetter(int[] codePoints, int startWith) {
        int prev = 0;
        for (int i = startWith, len = codePoints.length; i < len; i++) {
            if (isMainLetter(codePoints[i]) || isOtherLetter(codePoints[i]) || codePoints[i] == 0) {
                return i;
            }
            prev = i;
        }
        return prev;
    }

    /**
     * Builds an 8-entry window: entry i is the code point at char index start + i, and entries
     * past the end of the line stay 0. Indexes advance by char, not by code point, so each entry
     * lines up with one char of the line; start must not be negative.
     */
    public static int[] codePointsFrom(String line, int start) {
        int[] points = {0, 0, 0, 0, 0, 0, 0, 0};
        int len = points.length;
        int curr = start;
        for (int i = 0; i < len; i++, curr = start + i) {
            if (curr < line.length())
                points[i] = line.codePointAt(curr);
        }
        return points;
    }
}
