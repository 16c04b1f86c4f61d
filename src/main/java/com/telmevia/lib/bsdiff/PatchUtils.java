/*
 * Loads ApkPatchLibrary when the class loads; patch is implemented natively.
 */
package com.telmevia.lib.bsdiff;

public class PatchUtils {
    static {
        System.loadLibrary("ApkPatchLibrary");
    }

    public native int patch(String oldApkPath, String newApkPath, String patchPath);
}
