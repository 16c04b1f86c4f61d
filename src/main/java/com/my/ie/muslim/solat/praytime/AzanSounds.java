/*
 * Holds the default file names for the azan and suruq sounds and checks whether each one exists at
 * the root of the app's assets. The nested helper is the single instance, exposed through the
 * static field; it forwards to the static getters and adds the presence checks.
 */
package com.my.ie.muslim.solat.praytime;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;

import kotlin.collections.ArraysKt;

public final class AzanSounds {

    /**
     * A bare file name, looked up in the top level of the assets folder.
     */
    private static String azanSoundName = "azan_default.mp3";

    private static String suruqSoundName = "suruq_default.mp3";

    public static final AzanSoundsHelper helper = new AzanSoundsHelper();

    public static final String getAzanSoundName() {
        return azanSoundName;
    }

    public static final String getSuruqSoundName() {
        return suruqSoundName;
    }

    public static final class AzanSoundsHelper {

        public final String getAzanSoundName() {
            return AzanSounds.getAzanSoundName();
        }

        /**
         * Finds if azan sound exists in assets folder
         */
        public final boolean isAzanAssetPresent(Context context) {
            return this.hasAsset(context, this.getAzanSoundName());
        }

        /**
         * Only top-level asset entries are listed, so a file inside a subfolder is not found. The
         * name must match exactly. An IOException while listing counts as not present.
         */
        public final boolean hasAsset(Context context, String assetName) {
            try {
                Resources resources = context.getResources();
                AssetManager assetManager = resources.getAssets();
                String[] assetList = assetManager.list("");
                return ArraysKt.contains(assetList, assetName);
            } catch (IOException exception) {
                exception.printStackTrace();
                return false;
            }
        }

        public final String getSuruqSoundName() {
            return AzanSounds.getSuruqSoundName();
        }

        /**
         * Finds if suruq sound exists in assets folder
         */
        public final boolean isSuruqAssetPresent(Context context) {
            return this.hasAsset(context, this.getSuruqSoundName());
        }

        /**
         * The private constructor means AzanSounds.helper is the only instance.
         */
        private AzanSoundsHelper() {
        }

    }
}
