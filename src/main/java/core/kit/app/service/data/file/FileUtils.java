/*
 * Static helpers for downloads: the folder they go into and the file name a URL gives.
 */
package core.kit.app.service.data.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The app's download folder, created if needed, ending in "/".
     */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // falls back to a Downloads folder in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * The last path segment of url, e.g. "Adhan.wav" for "http://host/azan/0/Adhan.wav?x=1".
     */
    public static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
