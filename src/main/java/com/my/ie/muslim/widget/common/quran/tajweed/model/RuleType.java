/*
 * Lists each rule kind a match can carry with its highlight colour, a hex string the highlighter
 * passes to Color.parseColor.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.model;

public enum RuleType {
    GHUNNA("Ghunna", "#FF5722"),
    IKHFASYAFAWI("Ikhfasyafawi", "#2ECC71"),
    IKHFA("Ikhfa", "#2ECC71"),
    IQLAB("Iqlab", "#03A9F4"),
    IDGHAMBIGUNAH("Idghambigunah", "#E91E63"),
    IDGHAMBILAGUNAH("Idghambilagunah", "#F44336"),
    QALQALAH("Qalqalah", "#363b90");

    public final String color;

    RuleType(String name, String color) {
        this.color = color;
    }
}
