/*
 * Mutable holder for a single long key, kept in a public field.
 */
package com.my.ie.muslim.widget.common.entity;

public class ItemKey {
    public long key;
}
