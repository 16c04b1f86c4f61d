// Stands in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (JCenter only, not served here):
// keeps one local copy of each remote media file in <cacheDir>/video-cache, fetched once in the background.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "video-cache");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<String> PENDING = new HashSet<>();

    private final File mCacheRoot;

    public HttpProxyCacheServer(Context context) {
        mCacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    /**
     * The file:// uri of the cached copy when there is one; otherwise the url itself, for streaming
     * straight away, while the copy is fetched in the background for the next time.
     */
    public String getProxyUrl(String url) {
        // Unlike the library, which hands back a url on its own local proxy server that streams
        // and caches in one pass, an uncached url comes back unchanged here while a separate
        // download fills the cache, and the cache has no size limit.
        final File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        synchronized (PENDING) {
            if (PENDING.add(file.getPath())) {
                DOWNLOADS.execute(() -> download(url, file));
            }
        }
        return url;
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot) : "";
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                md5.append(String.format("%02x", b));
            }
            return new File(mCacheRoot, md5 + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Downloads into a .download file and renames it when complete, so a partial file is never served. */
    private static void download(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("cannot rename " + partial);
            }
        } catch (Exception e) {
            Log.w("HttpProxyCacheServer", "caching " + url + " failed", e);
            partial.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (PENDING) {
                PENDING.remove(file.getPath());
            }
        }
    }
}
