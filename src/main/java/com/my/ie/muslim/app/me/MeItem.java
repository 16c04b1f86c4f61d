/*
 * Holds one menu row as two int ids and a string. The three fields are set once and read back
 * through plain getters.
 */
package com.my.ie.muslim.app.me;

/**
 * One row of the Me menu: an icon, a label and a value. Fields are set only in the constructor,
 * and value stays empty.
 */
public final class MeItem {

    private int icon;
    private int label;
    private String value;

    public MeItem(int icon, int label) {
        this.icon = icon;
        this.label = label;
        // Set to the empty string rather than null, so getValue never returns null.
        this.value = "";
    }

    /**
     * @return The icon
     */
    public final  int getIcon() {
        return icon;
    }

    /**
     * @return The label
     */
    public final   int getLabel() {
        return label;
    }

    /**
     * @return The value
     */
    public final   String getValue() {
        return 	value;
    }
}
