/*
 * Builds ACTION_SEND intents for text, an image, or both, and either opens the system chooser or
 * targets one installed package. buildIntent is the only place the intent is made; shareToApp,
 * shareText and shareImage differ only in how they start it.
 */
package app.shared.base.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Share text or an image through the system share sheet or straight to one app.
 */
public class ShareUtils {

    /**
     * Shares to the app of the given package; false when that app is not installed.
     */
    public static boolean shareToApp(Context context, String packageName, String text, Bitmap image) {
        // The package lookup comes first, so a missing app gives false before the intent is built
        // or the image is written to the media store.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = buildIntent(context, text, image);
        intent.setPackage(packageName);
        // startActivity can still fail when the installed package has no activity for ACTION_SEND
        // with this type; that case also gives false.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void shareText(Context context, String text) {
        startChooser(context, buildIntent(context, text, null));
    }

    public static void shareImage(Context context, Bitmap image) {
        startChooser(context, buildIntent(context, null, image));
    }

    private static Intent buildIntent(Context context, String text, Bitmap image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (image != null) {
            // The image goes through the media store, so the receiving app can read it.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
            // When the media store insert gives no path, the image is dropped and the intent stays
            // text/plain, carrying only the text if there is any.
            if (path != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            }
        }
        // FLAG_ACTIVITY_NEW_TASK lets these intents start from a Context that is not an Activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
