/*
 * Int constants, public static final in a final class with no methods, for array resources
 * covering prayer names, reminder times, languages, themes and sources; other code only reads
 * these values.
 */
package com.my.ie.muslim.app;

public final class AppResourceIds {

    public static final int languages;

    public static final int languages_id;

    public static final int lang;

    public static final int array_subuh = 2130903045;

    public static final int array_syuruk = 2130903046;

    public static final int array_zohor = 2130903048;

    public static final int array_asar = 2130903040;

    public static final int array_maghrib = 2130903044;

    public static final int array_isyak = 2130903043;

    public static final int array_duha = 2130903041;

    public static final int array_imsak = 2130903042;

    public static final int array_terbit = 2130903047;

    public static final int remind_time = 2130903052;

    public static final int remind_time_before = 2130903053;

    public static final int themes;

    public static final int sources;

    static {
        // These five get their values in this static initializer rather than where they are
        // declared, so they are not compile-time constants and callers read them at run time
        // rather than inlining them.
        lang = 2130903049;
        languages = 2130903050;
        languages_id = 2130903051;
        sources = 2130903054;
        themes = 2130903055;
    }

}
