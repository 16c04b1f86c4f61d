/*
 * Callback that receives a single alpha value as a float.
 */
package com.my.ie.common.base;

public interface AlphaCallback {
    void onAlpha(float alpha);
}
