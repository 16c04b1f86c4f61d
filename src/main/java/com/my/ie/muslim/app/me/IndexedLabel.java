package com.my.ie.muslim.app.me;

/**
 * Holds an index and a count. Fields are set only in the constructor, and label stays empty.
 */
public final class IndexedLabel {

    private int index;
    private int count;
    private String label;

    public IndexedLabel(int index, int count) {
        this.index = index;
        this.count = count;
        this.label = "";
    }

    /**
     * @return The index
     */
    public final  int getIndex() {
        return index;
    }

    /**
     * @return The count
     */
    public final   int getCount() {
        return count;
    }

    /**
     * @return The label
     */
    public final   String getLabel() {
        return 	label;
    }
}
