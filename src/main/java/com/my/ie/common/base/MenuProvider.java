/*
 * Implemented by fragments to give BaseTerminalActivity their options menu resource.
 */
package com.my.ie.common.base;

public interface MenuProvider {
    int getMenuResId();
}
