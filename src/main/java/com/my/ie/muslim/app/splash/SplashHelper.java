/*
 * Keeps the stored adhan sound files in step with a server list. start() first retries downloads
 * for the adhan and subuh values already held in AzanSoundPreferences. It then fetches a JSON list
 * from the preferences' list URL, replaces the stored AzanSound rows with its entries, records
 * each "Adhan" entry's URL as the current path and downloads it. When a download finishes, the
 * matching database row and preference are rewritten from the remote URL to the local file path.
 * The class also mutes the player for the mute action, starts the azan service and stops work
 * through WorkController.
 */
package com.my.ie.muslim.app.splash;

import android.content.Context;
import android.content.Intent;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.android.volley.Response;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.my.ie.muslim.app.tool.StringUtils;
import com.my.ie.muslim.solat.praytime.AzanPlayer;
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences;
import com.my.ie.muslim.solat.praytime.AzanSound;
import com.my.ie.muslim.solat.praytime.AzhanService;

import app.common.LogHelper;
import core.kit.app.base.prefs.AppPreferences;
import core.kit.app.service.data.file.FileUtils;
import core.kit.app.service.data.net.HttpFetcher;
import core.kit.app.service.work.job.WorkController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashHelper {
    private Context context;
    /**
     * Holds the current adhan and subuh sound locations; each is either a server URL or, after a
     * finished download, a local file path.
     */
    private AzanSoundPreferences azanSettings;
    private AppPreferences prefs;

    public SplashHelper(Context context) {
        this.context = context;
        this.prefs = new AppPreferences(context);
        this.azanSettings = new AzanSoundPreferences(context);
    }

    /**
     * Starts an asynchronous FileDownloader task that writes to path. onCompleted runs only from
     * the completed callback, so a pause, warning or error updates nothing and leaves the stored
     * URL as it was.
     */
    private void downloadFile(String url, final String path, final Runnable onCompleted) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(path);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                log("paused: ");
            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable th) {
                // An error is only logged; nothing retries here, though the next fetchAzanList
                // call tries the stored URL again.
                th.printStackTrace();
                log("error: ");
            }

            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                log("complete: ");
                onCompleted.run();
            }

            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                log("pending: ");
            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                log("progress: " + soFarBytes);
            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {
                log("warn: ");
            }
        });
        task.start();
    }

    /**
     * Downloads only when url starts with "http"; any other value is ignored. The local name gets
     * "s_" for subuh and "a_" otherwise, so the two sounds in the download directory never
     * collide: ".../azan.mp3" for subuh becomes the directory plus "s_azan.mp3".
     */
    private void downloadAzan(String url, final boolean subuh) {
        log("download Azan: " + url);
        if (url.startsWith("http")) {
            final String path = FileUtils.getDownloadDir(context) + (subuh ? "s_" : "a_") + FileUtils.getFileName(url);
            downloadFile(url, path, new Runnable() {
                @Override
                public void run() {
                    // After the file lands, the "Adhan" row of the matching type and the matching
                    // preference both get the local path, so later reads point at the file instead
                    // of the URL.
                    if (!subuh) {
                        new Update(AzanSound.class)
                                .set("path = ?", path)
                                .where("name = ? and type = ?", "Adhan", AzanSound.companion.getAdhanType())
                                .execute();
                        azanSettings.setAzanPath(path);
                    } else {
                        new Update(AzanSound.class)
                                .set("path = ?", path)
                                .where("name = ? and type = ?", "Adhan", AzanSound.companion.getSubuhType())
                                .execute();
                        azanSettings.setSubuhPath(path);
                    }
                }
            });
        }
    }

    private void log(String message) {
        if (message != null) {
            LogHelper.Companion.getInstance().debug("SplashHelper", message, null);
        }
    }

    /**
     * The two downloads of the stored values start before the list request, and the list's own
     * downloads start later from the response callback, so several downloads can run at once.
     */
    private void fetchAzanList() {
        downloadAzan(azanSettings.getAzanPath(), false);
        downloadAzan(azanSettings.getSubuhPath(), true);

        new HttpFetcher().get(prefs.getAzanListUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A null or empty body leaves the database and preferences untouched.
                    if (response != null && !StringUtils.isNullOrEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        // getString and getJSONArray throw JSONException when a key is missing,
                        // which the catch below handles. Because the date is saved first, a body
                        // with "lastModifiedDate" but no "contents" still updates the date and
                        // leaves the rows unchanged.
                        String lastModifiedDate = json.getString("lastModifiedDate");
                        prefs.setLastModifiedDateAzan(lastModifiedDate);

                        JSONArray contents = json.getJSONArray("contents");
                        int len = contents.length();
                        // Old rows are deleted only when the list has at least one entry, so an
                        // empty "contents" array keeps the existing sounds.
                        if (len > 0) {
                            new Delete().from(AzanSound.class).execute();
                        }
                        // If an entry fails to parse partway through, the delete and the rows
                        // saved before it remain, and later entries are skipped.
                        for (int i = 0; i < len; i++) {
                            JSONObject item = contents.getJSONObject(i);
                            AzanSound azanSound = new AzanSound(item);
                            azanSound.save();
                            // Only entries named "Adhan" change preferences and start downloads.
                            // The subuh type goes to the subuh path, and any other type goes to
                            // the regular adhan path.
                            if ("Adhan".equals(azanSound.getName())) {
                                boolean subuh = azanSound.getType() == AzanSound.companion.getSubuhType();
                                if (subuh) {
                                    azanSettings.setSubuhPath(azanSound.getPath());
                                } else {
                                    azanSettings.setAzanPath(azanSound.getPath());
                                }

                                downloadAzan(azanSound.getPath(), subuh);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void stop() {
        new WorkController(context).stop();
    }

    /**
     * Any action other than the mute action is ignored.
     */
    public void handleAction(String action) {
        // mute the azan
        if ("com.my.ie.muslim.azhan.action.mute".equals(action)) {
            AzanPlayer.getInstance(context).mute();
        }
    }


    public void startAzhanService() {
        Class service = AzhanService.companion.getServiceClass();
        try {
            // startService can throw, for example an IllegalStateException when the app is in the
            // background on newer Android versions. The catch only logs it, so the service simply
            // isn't started.
            context.startService(new Intent(context, service));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        // update azan list from server
        fetchAzanList();
    }


}
