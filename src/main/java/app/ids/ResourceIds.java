/*
 * Holds fixed integer resource identifiers, one per prayer-time list plus language, reminder,
 * source and theme lists.
 */
package app.ids;

public final class ResourceIds {
    public static final int array_asar = 2130903040;
    public static final int array_duha = 2130903041;
    public static final int array_imsak = 2130903042;
    public static final int array_isyak = 2130903043;
    public static final int array_maghrib = 2130903044;
    public static final int array_subuh = 2130903045;
    public static final int array_syuruk = 2130903046;
    public static final int array_terbit = 2130903047;
    public static final int array_zohor = 2130903048;
    public static final int lang = 2130903049;
    /**
     * These two are assigned in the static initializer rather than by constant expressions, so
     * they are not compile-time constants and reads from other classes are not inlined.
     */
    public static final int languages;
    public static final int languages_id;
    public static final int remind_time = 2130903052;
    public static final int sources = 2130903054;
    public static final int themes = 2130903055;

    static {
        languages = 2130903050;
        languages_id = 2130903051;
    }
}
