/*
 * Builds the path of an "azan" folder inside the application's data directory, and takes the text
 * after a URL's last slash as a file name.
 */
package app.prayer.util;

import android.content.Context;

import java.io.File;

public class AzanPaths {
    final static String AZAN_DIR = File.separator + "azan" + File.separator;

    /**
     * The result ends with a separator, so a file name can be appended directly, e.g. dataDir +
     * "/azan/" + "a.mp3".
     */
    public static String getAzanDirectory(Context cxt){
        String azanDir = cxt.getApplicationInfo().dataDir +
          AZAN_DIR;
        return azanDir;
    }
    public static String getFileName(String url){
        int start = url.lastIndexOf("/");
        int end = url.length();
        String fileName = "";
        try {
            fileName = url.substring(start + 1, end);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return fileName;
    }
}
