/*
 * Plays the audio of one QuranItem at a time through a single shared MediaPlayer, fetching it
 * through an HttpProxyCacheServer caching proxy while useProxy is set. play resets the player and
 * prepares it asynchronously; once prepared, startProgressTracking starts playback and polls on a
 * Handler, posting PlaybackProgress events and calling the completion listener near the end.
 * currentUrl names the item in play: togglePlay and pauseItem compare items against it, and stop
 * or a new play changes it, which ends the running poll loop. The paused flag and the loops
 * counter are shared between the public methods and that loop.
 */
package com.my.ie.muslim.widget.component;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import app.common.LogHelper;

import com.danikula.videocache.HttpProxyCacheServer;

import com.my.ie.common.base.BaseApplication;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class QuranPlayer {

    private HttpProxyCacheServer proxyServer;
    /**
     * Holds the position in milliseconds saved when an item is paused, keyed by audio URL; the
     * tracking loop removes the entry once it reports completion.
     */
    private HashMap<String, Integer> resumePositions = new HashMap<>();

    /**
     * Kept across play calls that pass a null completion listener, while the buffering listener is
     * replaced on every play.
     */
    private MediaPlayer.OnCompletionListener completionListener = null;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = null;

    /**
     * Empty means nothing is current; play sets it and stop clears it.
     */
    private String currentUrl = "";
    private boolean useProxy = true;

    private boolean paused = false;
    /**
     * Counts started poll loops; a loop keeps running only while its own number is the latest.
     */
    private int loops = 0;

    private MediaPlayer mediaPlayer = new MediaPlayer();
    private static QuranPlayer instance;

    private QuranPlayer() {
    }

    /**
     * Each call starts a polling loop on the calling thread's Looper and ends the one an earlier
     * call started. It ticks every 400 ms until currentUrl changes or completion is reported.
     */
    private void startProgressTracking(QuranItem item) {
        log("start: " + item.verse);

        paused = false;

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        // save current url to verify if progress should still track
        String url = currentUrl;
        int loop = ++loops;

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, and every tick runs there.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            // Starts at 0, so the first started tick fires the buffering listener; after that it
            // stays nonzero unless duration minus position is exactly 0.
            int prevRemaining = 0;
            // Belongs to one loop, so resuming, which starts a new loop, can report completion
            // again.
            Set<String> completed = new HashSet<>();

            @Override
            public void run() {
                // url is captured per loop, so stop() or playing another item ends this loop at
                // its next tick without touching the player; so does a newer loop.
                if (loop != loops || currentUrl == null || currentUrl.isEmpty() || !currentUrl.equals(url)) {
                    return;
                }
                try {
                    if (!paused && isPlaybackStarted()) {
                        int position = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();

                        EventBus.getDefault().post(new PlaybackProgress(item, position, duration));

                        log("runrun -> runing: " + duration + ", " + position);

                        String urlKey = item.getAudioUrl();

                        // only trust plausible durations
                        if (duration > 0 && position > 0 && duration < 300000000) {
                            int remaining = duration - position;

                            // prevRemaining holds the previous tick's remaining time. Completion is
                            // reported under 500 ms remaining, or when the remainder is unchanged
                            // on two unpaused ticks and the player has stopped (not while it
                            // buffers).
                            if (remaining <= 500 || (remaining == prevRemaining && !mediaPlayer.isPlaying())) {
                                // skip if completion was already reported
                                if (!completed.contains(urlKey)) {
                                    resumePositions.remove(urlKey);
                                    completed.add(urlKey);
                                    log("runrun -> complete");

                                    if (completionListener != null) {
                                        completionListener.onCompletion(mediaPlayer);
                                    }
                                }
                                // Returning without a repost ends this loop once the end is
                                // reached, even when completion was already reported.
                                return;
                            }
                        }

                        // Passes 100 with a null player argument, so listeners must not use that
                        // argument.
                        if (prevRemaining == 0 && bufferingListener != null) {
                            log("runrun -> buffer updated: ");
                            bufferingListener.onBufferingUpdate(null, 100);
                        }

                        prevRemaining = duration - position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(this, 400);
            }
        });
    }

    private boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    private void log(String s) {
        LogHelper.Companion.getInstance().debug("QuranPlayer", s, null);
    }

    /**
     * Created lazily on the first call, and again after destroy has cleared the field.
     */
    public static QuranPlayer getInstance() {
        if (instance == null) {
            instance = new QuranPlayer();
        }
        return instance;
    }

    public HttpProxyCacheServer getProxy(Context context) {
        if (proxyServer == null) {
            proxyServer = new HttpProxyCacheServer(context);
        }
        return proxyServer;
    }

    /**
     * stop clears currentUrl, so any poll loop returns at its next tick instead of reading the
     * released player. Clearing instance makes the next getInstance build a fresh player.
     */
    public void destroy() {
        log("destroy: ");

        if (mediaPlayer != null) {
            stop();
            mediaPlayer.release();
        }
        instance = null;
    }

    public void seekToFraction(float fraction) {
        if (isPlaybackStarted()) {
            // Duration is in milliseconds, so 0.5 of a 60000 ms track seeks to 30000; nothing
            // happens before 200 ms have played.
            int seekTo = (int) (fraction * mediaPlayer.getDuration());
            mediaPlayer.seekTo(seekTo);
        }
    }

    public void pauseItem(QuranItem item) {
        String url = item.getAudioUrl();
        if (isCurrent(url) && !paused) {
            log("pause: pause");
            pause();
            resumePositions.put(url, mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Returns false when it paused the item or could not start it, and true when it started or
     * resumed one. Resuming the paused current item keeps the earlier listeners.
     */
    public boolean togglePlay(QuranItem item, MediaPlayer.OnCompletionListener completionListener,
                              MediaPlayer.OnBufferingUpdateListener bufferingListener) {
        String url = item.getAudioUrl();
        if (isCurrent(url) && !paused) {
            log("onClick: pause");
            pause();
            resumePositions.put(url, mediaPlayer.getCurrentPosition());

            return false;
        } else {
            log("onClick: play");

            // The paused current item resumes: startProgressTracking calls start() on the player
            // and begins a new loop that supersedes the old one.
            if (isCurrent(url)) {
                log("onClick: continue");
                startProgressTracking(item);
            } else {
                log("onClick: stop previous");

                stop();
                play(item, completionListener, bufferingListener);
            }
        }

        // currentUrl equals url only when play kept it. A blank URL, a null mp3Url or a
        // setDataSource failure leaves it empty and gives false.
        return isCurrent(url);
    }

    public boolean isCurrent(String url) {
        return currentUrl.equals(url);
    }

    public void play(QuranItem item, MediaPlayer.OnCompletionListener completionListener,
                     MediaPlayer.OnBufferingUpdateListener bufferingListener) {
        if (isBlank(item.getAudioUrl())) {
            return;
        }

        paused = false;

        String filepath;
        if (useProxy) {
            filepath = getProxy(BaseApplication.getInstance()).getProxyUrl(item.getAudioUrl());
        } else {
            filepath = item.getAudioUrl();
        }
        log("play: " + filepath);

        // Only a player created here gets the music stream type; the one built with the field
        // keeps its default.
        if (mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (completionListener != null) {
            this.completionListener = completionListener;
        }

        this.bufferingListener = bufferingListener;

        // The URL is recorded only when mp3Url is set; otherwise currentUrl stays empty and
        // isCurrent does not match this item.
        currentUrl = item.mp3Url == null ? "" : item.getAudioUrl();

        // reset returns the player to the idle state, the only state in which setDataSource may be
        // called, whatever it was doing before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(filepath);
        } catch (Exception ex) {
            ex.printStackTrace();

            log("set data exeception: " + ex.getMessage());
            currentUrl = "";
            return;
        }

        try {
            mediaPlayer.prepareAsync();

            log("preparing...");

            // Playback and tracking start only in onPrepared, after the asynchronous prepare
            // finishes.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    startProgressTracking(item);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

            log("prepare exeception: " + ex.getMessage());
        }
    }

    public boolean isPlaybackStarted() {
        // A position above 200 ms counts as started, so the first moments after prepare, and an
        // idle player at position 0, read as not started.
        return mediaPlayer != null && mediaPlayer.getCurrentPosition() > 200;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        // Set before pausing, so a running loop keeps ticking but stops posting progress.
        paused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        currentUrl = "";
    }

}
