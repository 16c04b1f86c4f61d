/*
 * Callback that receives a single progress value as a float.
 */
package com.my.ie.common.base;

public interface ProgressCallback {
    void onProgress(float progress);
}
