/*
 * Handles a due prayer time: it marks the time as played, shows a notification, plays the azan
 * sound through a MediaPlayer when the key's sound state is 2, and may open one of three screens
 * selected by remote config keys. Two entry points lead to tryPlayPrayer. playDuePrayers scans
 * today's stored rows for times due now, and playPrayer handles one given key. tryPlayPrayer
 * applies a one-minute throttle before playSound runs. After either entry point, onAlarmTriggered
 * re-arms an exact alarm for each of today's times, and onBoot does the same or falls back to the
 * tracker. The singleton shares the current player, the last play time, the last played entity and
 * per-key played flags kept in AzanSoundPreferences.
 */
package com.my.ie.muslim.solat.praytime;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.activeandroid.query.Select;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;
import com.my.ie.muslim.solat.praytime.alarm.AzanAlarmScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.LogHelper;
import app.common.NotificationHelper;
import app.intent.IntentFactory;
import app.prefs.PrayPrefs;
import app.remoteconfig.RemoteConfigStore;
import app.reporting.PushReporter;
import app.util.DebugFlags;
import app.util.TimeUtil;
import app.resources.IconIds;
import app.core.kit.feature.prayer.StringIds;
import address.simple.PrayTimeTracker;
import app.prayer.util.PrayerNameFormatter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AzanPlayer {

    /**
     * Built on the first getInstance call and kept for the life of the process, so only the first
     * caller's context reaches the constructor.
     */
    private static AzanPlayer sInstance;

    /**
     * Released and replaced on every alarm-mode playback. It is null until the first playback and
     * again after mute().
     */
    private MediaPlayer mediaPlayer;
    // names of the sources that trigger playback, by method id
    private Map<Integer, String> soundNames = new HashMap<>();
    /**
     * Per-prayer-key settings read here: sound path, reminder offset in minutes, sound state and
     * the played flag.
     */
    private AzanSoundPreferences prefs;
    /**
     * Last entity handed to playSound, returned by getCurrentEntity; null until the first
     * playback.
     */
    private PrayTimeEntity currentEntity = null;

    /**
     * Epoch milliseconds of the last call that passed the throttle in tryPlayPrayer. It starts at
     * 0, so the first call always passes.
     */
    private long lastPlayTime;

    /**
     * Keys 0 to 4 are the method values that callers pass to playDuePrayers and playPrayer.
     * scheduleWorker sends 4 to its worker.
     */
    private AzanPlayer(final Context context) {
        super();
        soundNames.put(0, "pulling");
        soundNames.put(1, "job");
        soundNames.put(2, "alarm");
        soundNames.put(3, "worker");
        soundNames.put(4, "task");
        prefs = new AzanSoundPreferences(context);
    }

    /**
     * @param soundState 2 also plays the azan sound; any value but 0 may also show a popup
     */
    private void playSound(Context context, PrayTimeEntity entity, int soundState) {

        String timeKey = entity.key;
        final String notificationSound = prefs.getReminderPath(timeKey);

        log("play sound:" + entity.value + ":" + notificationSound);

        boolean isAlarm = soundState == 2;
        if (isAlarm) {
            try {
                // The previous player is released before a new one is built, so only one playback
                // is held at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Configure Player
                if (notificationSound.startsWith("assets://")) {
                    AssetFileDescriptor afd = context.getAssets().openFd(notificationSound.replace("assets://", ""));
                    mediaPlayer = new MediaPlayer();
                    // Offset and length are needed because the descriptor points into the packaged
                    // app file, not at a file of its own.
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // prepareAsync returns at once, so playback starts later in the prepared
                    // callback and not on this call.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            log("start playing azan...");
                            mediaPlayer.start();
                        }
                    });
                    log("open assets");
                } else {
                    // MediaPlayer.create returns a player that is already prepared, or null on
                    // failure. On null the next line throws, and the catch below only prints the
                    // error.
                    mediaPlayer = MediaPlayer.create(context, Uri.parse(notificationSound));
                    log("player$" + mediaPlayer.toString());
                    if (mediaPlayer.isPlaying() == false) {
                        mediaPlayer.start();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The notification is shown in every mode; only alarm mode adds the mute action.
        showNotification(context, entity, isAlarm);

        // The three screens are tried in order: popup view, popup window, splash. Each returns
        // true once it has started an activity, so the short-circuit opens at most one of them.
        if (soundState != 0 && !showPopupView(context, entity) && !showPopupWindow(context, entity)) {
            showSplash(context, entity);
        }
        this.currentEntity = entity;
    }

    private void showNotification(final Context context,
                                  PrayTimeEntity entity,
                                  boolean hasAction) {

        log("playing notification...");

        PrayPrefs prayPrefs = new PrayPrefs(context);
        // The counter goes up once per notification, which means once per playSound call.
        prayPrefs.incrementAzanPlayCount();

        String timeKey = entity.key;
        String time = entity.value;

        // A fixed id makes each new azan notification replace the previous one instead of
        // stacking.
        int notificationId = 1;
        NotificationCompat.Builder mBuilder = NotificationHelper.ChannelFactory.createBuilder(context);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(IconIds.ic_notification);
        final String title = context.getString(StringIds.azan_noti_title, new PrayerNameFormatter().formatName(context, timeKey), time);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(AzanMessages.getAzanMessage(context, entity));
        // Broadcast sent when the user dismisses the notification.
        mBuilder.setDeleteIntent(PendingIntent.getBroadcast(context,
                0,
                new Intent("com.my.ie.muslim.azhan.notif_remove"),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // In alarm mode the mute button opens the azan notification activity.
        if (hasAction) {
            Intent intent = IntentFactory.azanNotificationIntent(context);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.addAction(0, context.getString(StringIds.mute), PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        Intent splashIntent = IntentFactory.buildSplashIntent(context, "azan.notification", null, 0);
        splashIntent.putExtra("prayer_time_key", entity.key);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // This call replaces any content intent set above, so tapping the notification always
        // opens the splash intent carrying the prayer key.
        mBuilder.setContentIntent(pendingIntent);

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; in that case nothing is posted.
        if (manager != null) {
            manager.notify(notificationId, mBuilder.build());
        }
    }

    private static void log(String message) {
        LogHelper.Companion.getInstance().debug("MplusService@Player", message, null);
    }

    public static AzanPlayer getInstance(Context context) {
        if (AzanPlayer.sInstance == null) {
            AzanPlayer.sInstance = new AzanPlayer(context);
        }
        log("player@getInstance: " + AzanPlayer.sInstance.mediaPlayer);
        return AzanPlayer.sInstance;
    }

    /**
     * Used when no next prayer time is stored. The request that onCreate starts goes on after the
     * tracker is destroyed, and the times it stores are scheduled when they arrive.
     */
    private void scheduleFallbackAlarm(Context context) {
        PrayTimeTracker tracker = new PrayTimeTracker(context);
        tracker.onCreate();
        tracker.onDestroy();
    }

    /**
     * The trigger is the prayer time minus the reminder offset, moved one day ahead if the trigger
     * time has already passed, then cut to the whole minute. Example: prayer 13:05 with offset 10
     * gives 12:55. At 13:00 the trigger is past, so the alarm goes to 12:55 the next day.
     */
    private void scheduleAlarm(Context context, PrayTimeEntity entity) {

        long minuteBefore = TimeUtil.getTimeMillisToday(entity.value);
        int beforeInMinute = prefs.getReminderMode(entity.key);
        // 60L keeps the multiplication in long arithmetic.
        minuteBefore -= beforeInMinute * 60L * 1000;
        // The comparison uses the reminder time, so a trigger already passed goes to tomorrow.
        boolean isLater = System.currentTimeMillis() >= minuteBefore;
        if (isLater) {
            // set for tomorrow
            minuteBefore += 24 * 60 * 60 * 1000;
        }

        // Integer division drops seconds and milliseconds. For example, 12:55:37.400 becomes
        // 12:55:00.000.
        minuteBefore = (minuteBefore / (60 * 1000)) * 60 * 1000;

        log("next:" + entity.value);
        log("add azan alarm:" + new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(minuteBefore)));

        AzanAlarmScheduler.scheduleAzan(context.getApplicationContext(), entity.key, minuteBefore);
    }

    private void scheduleAlarms(Context context) {

        log("try scheduleAlarms");

        // Each of today's times gets its own alarm, keyed by entity.key. A null set schedules
        // nothing.
        Set<PrayTimeEntity> times = PrayTimeRepository.queries.getTodayTimes();
        if (times != null) {
            log("do scheduleAlarms");
            for (PrayTimeEntity entity : times) {
                scheduleAlarm(context, entity);
            }
        }
    }

    /**
     * Duration is only available from API 26 on, and onBoot checks SDK_INT before calling this.
     * The delay is the whole minutes between now and the prayer time.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void scheduleWorker(Context context, PrayTimeEntity entity) {
        int minutesFromNow = TimeUtil.minutesBetween(TimeUtil.getCurrentTime(), entity.value);
        log("addAzanWorker: " + minutesFromNow);
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(AzanWorker.class)
                .setInitialDelay(Duration.ofMinutes(minutesFromNow))
                .addTag("Azan");

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putInt("method", 4);
        OneTimeWorkRequest.Builder request = workRequestBuilder.setInputData(dataBuilder.build());
        // Pending work tagged "Azan" is cancelled before the new request is queued, so an earlier
        // request with this tag does not also run.
        WorkManager.getInstance().cancelAllWorkByTag("Azan");
        WorkManager.getInstance().enqueue(request.build());
    }


    private boolean showPopupView(Context context, PrayTimeEntity entity) {

        // The config value is tested with contains, so the key matches if it appears anywhere in
        // the string, even inside a longer key.
        boolean shouldShow = RemoteConfigStore.companion.getInstance()
                .getString("display_popup_view")
                .contains(entity.key);

        if (shouldShow) {
            try {
                log("display popup view");
                Intent intent = IntentFactory.buildSplashIntent(context, "to.azan.view.popup", null, 0);
                // If the entity does not implement Parcelable, the cast throws, the catch prints
                // it, and the method returns false so the next screen is tried.
                intent.putExtra("pray_time", (Parcelable) entity);
                // NEW_TASK is required because the context may not be an Activity, for example a
                // receiver or service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean showPopupWindow(Context context, PrayTimeEntity entity) {
        boolean shouldShow = RemoteConfigStore.companion.getInstance()
                .getString("display_popup_window")
                .contains(entity.key);
        if (shouldShow) {
            try {
                Intent activityIntent = new Intent(context, PraySoundDialogActivity.class);
                context.startActivity(activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean showSplash(Context context, PrayTimeEntity entity) {
        boolean shouldShow = RemoteConfigStore.companion.getInstance()
                .getString("popup_splash_keys")
                .contains(entity.key);
        if (shouldShow) {
            try {
                IntentFactory.startSplashActivity(context, "azan.splash");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public PrayTimeEntity getCurrentEntity() {
        return currentEntity;
    }

    /**
     * If a current prayer time is stored, all of today's alarms are scheduled, plus a WorkManager
     * job on API 26 and later. Otherwise the tracker is asked to fetch times.
     */
    public void onBoot(Context context) {
        log("on boot");
        PrayTimeEntity next = PrayTimeRepository.queries.getCurrentPrayTime();
        if (next != null) {
            scheduleAlarms(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                scheduleWorker(context, next);
            }
        } else {
            log("trying to add alarm but next is null!");
            try {
                // A failure in the fallback is only printed, so boot handling never throws from
                // here.
                scheduleFallbackAlarm(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void playDuePrayers(Context context, int method) {
        log("doitBabe: " + method);

        List<PrayTimeEntity> duePrayers = null;
        try {
            // Today's rows are loaded in ascending cValue order. If the query throws, the method
            // returns early and nothing is rescheduled.
            duePrayers = new Select()
                    .from(PrayTimeEntity.class)
                    .where("cDate = ?", TimeUtil.getDateKey())
                    .orderBy("cValue ASC")
                    .execute();
        } catch (Exception ignored) {
            return;
        }

        if (duePrayers == null) {
            log("pray time list == null");
            return;
        }

        String currentTime = TimeUtil.getCurrentTime();
        for (PrayTimeEntity entity : duePrayers) {
            log(entity.key + ", " + entity.value + ": " + currentTime);
            // Minutes from now until the prayer time. A row is due when this equals its reminder
            // offset. Example: at 12:55, a 13:05 prayer with offset 10 gives 10, which matches.
            long minutesDiff = TimeUtil.minutesBetween(currentTime, entity.value);
            if (minutesDiff == this.prefs.getReminderMode(entity.key)) {
                // The played flag stops a second trigger in the same setup from playing again;
                // test builds skip this check.
                if (this.prefs.isAzanPlayed(entity.key) && !DebugFlags.isTestVersion()) {
                    log(DebugFlags.isTestVersion() ? "already played but play because it's test version" : "already played");
                    continue;
                }
                // The flag is set before playing, so a playback that fails or is throttled is not
                // retried by a later trigger.
                this.prefs.markAzanPlayed(entity.key);
                String reason = soundNames.get(method);
                new PushReporter().recordPushReport(entity.key);
                // tryPlayPrayer's 60-second throttle lets only the first of two rows that match in
                // one pass play, although both are marked as played.
                tryPlayPrayer(context, entity);
            }
        }

        // A non-null next time leads to re-arming all of today's alarms.
        PrayTimeEntity next = PrayTimeRepository.queries.getPrayTimeOfToday(false);
        if (next != null) {
            onAlarmTriggered(context, next);
        } else {
            log("next == null? WTF!!?");
        }
    }

    public void onAlarmTriggered(Context context, PrayTimeEntity prayTime) {
        log("blow job");
        // Alarms are rebuilt from today's stored times; the prayTime argument does not affect what
        // is scheduled.
        scheduleAlarms(context);
    }

    public void playPrayer(Context context, String key, int method) {
        String log;
        if (prefs.isAzanPlayed(key) && !DebugFlags.isTestVersion()) {
            log = "already played";
        } else {
            prefs.markAzanPlayed(key);
            String reason = soundNames.get(method);
            new PushReporter().recordPushReport(key);
            // The row for today's date is tried first. If none exists, any row with this key is
            // used, whatever its date.
            PrayTimeEntity entity = new Select().from(PrayTimeEntity.class).where("cDate = ? and cKey = ?",
                    TimeUtil.getDateKey(),
                    key).executeSingle();
            if (entity == null) {
                entity = new Select().from(PrayTimeEntity.class).where("cKey = ?", key).executeSingle();
            }
            if (entity != null) {
                tryPlayPrayer(context, entity);
                log = "after try play sound";
            } else {
                log = "query null";
            }
        }
        log(log);

        PrayTimeEntity next = PrayTimeRepository.queries.getPrayTimeOfToday(false);
        if (next != null) {
            onAlarmTriggered(context, next);
        }
    }

    public void tryPlayPrayer(Context context, PrayTimeEntity entity) {
        log("tryPlayPrayer: " + entity.key);
        // A call passes only if strictly more than 60,000 ms have passed since the last accepted
        // call. Example: last accepted at 12:00:00.000; a call at 12:00:59 is dropped, and one at
        // 12:01:00.001 passes.
        if (System.currentTimeMillis() - lastPlayTime > 60 * 1000) {
            // The timestamp is updated even when the sound state then turns out to be 0.
            lastPlayTime = System.currentTimeMillis();

            int soundState = prefs.getSoundState(entity.key);
            if (soundState != 0) {
                log("do play notification");
                playSound(context, entity, soundState);
            } else {
                log("notification disabled");
            }
        } else {
            log("last play one minute ago");
        }
    }

    /**
     * For asset sources this stays false until the prepared callback has started playback.
     */
    public boolean isSoundPlaying() {
        log("isSoundPlaying: " + (this.mediaPlayer != null) + "," + (this.mediaPlayer == null ? "nil" : this.mediaPlayer.isPlaying()));
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void mute() {
        log("mute--->" + (this.mediaPlayer == null) + ", " + (this.mediaPlayer != null && mediaPlayer.isPlaying()));
        // Only a player that is currently playing is stopped and released. Setting the field to
        // null makes isSoundPlaying return false afterwards.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
