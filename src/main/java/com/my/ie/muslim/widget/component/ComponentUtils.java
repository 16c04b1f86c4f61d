package com.my.ie.muslim.widget.component;

/**
 * Final with no members; it declares no constructor, so the default one stays public.
 */
public final class ComponentUtils {
}
