/*
 * Converts density-independent sizes to pixels, inserts an alpha byte into a "#RRGGBB" color
 * string, and gives a view a white card background with a soft shadow drawn in software.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import com.my.ie.common.view.shadow.ShadowDrawable;
import com.my.ie.common.view.shadow.ShadowParams;

public class DisplayUtil {

    public static float dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds when callers cast to int. For example, 3dp at density 2.0 gives
        // 6.5, which casts to 6.
        return (dp * scale + 0.5f);
    }

    public static String addAlpha(String color, double alpha) {
        // Scales alpha from 0..1 to 0..255 and writes it as hex, padded to two digits. For
        // example, 0.5 gives 128, so "#FFFFFF" becomes "#80FFFFFF", and 0.02 gives 5, padded to
        // "05".
        final String hexa = Long.toHexString(Math.round(alpha * 255));
        String result = color.replace("#", "#" + (hexa.length() == 1 ? "0" + hexa : hexa));
        Log.d("DisplayUtil", "addAlpha: " + result);

        return result;
    }

    public static void applyCardStyle(Context context, View contentView) {
        ShadowParams shadowParams = new ShadowParams();
        shadowParams.setColor(0x77000000);
        shadowParams.setOffsetY((int) dpToPx(context, 0.5f));
        shadowParams.setRadius((int) dpToPx(context, 3));
        shadowParams.setSides(16);
        ShadowDrawable shadowDrawable = new ShadowDrawable(shadowParams, Color.WHITE, 0, 0.f);

        ViewCompat.setBackground(contentView, shadowDrawable);
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
