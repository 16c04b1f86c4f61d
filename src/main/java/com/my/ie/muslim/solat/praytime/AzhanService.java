/*
 * A started and bindable service that drives azan playback through the shared AzanPlayer. onCreate
 * stores the player, then schedules the next prayer. If it is under 15 minutes away, a delayed
 * handler task plays and stops the service. Otherwise, below Android O, a 15-minute periodic
 * WorkManager job is used. onCreate then registers a receiver for the mute broadcast, plays once,
 * may post a come-back notification and queues a 20-minute pray-time refresh job. Bound clients
 * reach the same methods through the binder, and onStartCommand forwards any PrayTimeEntity sent
 * in the "data" extra to the player. The player field must be set in onCreate before any other
 * method runs.
 */
package com.my.ie.muslim.solat.praytime;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.intent.IntentFactory;
import app.common.NotificationHelper;
import app.prefs.PrayPrefs;
import app.reporting.PushReporter;
import app.util.DebugFlags;
import app.util.TimeUtil;
import app.resources.IconIds;
import app.resources.PrayerNameIds;

import com.my.ie.common.base.BaseService;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AzhanService extends BaseService {
  /**
   * Created without a looper argument, so it uses the looper of the thread that builds the
   * service, which is the main thread.
   */
  private final Handler handler = new Handler();
  /**
   * Each accessor below throws UninitializedPropertyAccessException if this is read before
   * onCreate assigns it.
   */
  private AzanPlayer player;
  public static final AzhanService.Companion companion = new AzhanService.Companion(null);
  private final IRemoteService.Stub binder = new IRemoteService.Stub() {
    public String getStatus() {
      return AzhanService.this.getKey();
    }

    public void mute() {
      AzhanService.this.stopAzan();
    }

    public boolean isSoundPlaying() {
      return AzhanService.this.isPlaying();
    }

    public void setPlayMode(int mode) {
      AzhanService.this.playAzan(mode);
    }

    public void playSound(@NotNull String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      AzhanService.this.onKeyChanged(key);
    }

    public void setMuted(boolean enable) {
      AzhanService.this.onForegroundChanged(enable);
    }

    public void refresh() {
      AzhanService.this.onPrayTimeLoaded();
    }
  };
  private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      String action = intent.getAction();
      if (action == null) {
        // A broadcast with no action throws NullPointerException here, before anything is logged.
        Intrinsics.throwNpe();
      }
      AzhanService.this.log("receive broadcast: " + action);
      // The mute action stops the player's sound.
      if(Intrinsics.areEqual("com.my.ie.muslim.azhan.action.mute", action)) {
        AzhanService.this.stopAzan();
      } else if (Intrinsics.areEqual("com.my.ie.muslim.azhan.notif_remove", action)) {

      }

    }
  };

  public AzhanService() {
  }

  /**
   * After delay milliseconds, stopPulling runs on the handler's thread. It plays and then stops
   * the service.
   */
  private final void startPulling(long delay) {
    log("start pulling: " + delay);
    this.handler.postDelayed(new Runnable() {
      public final void run() {
        AzhanService.this.stopPulling();
      }
    }, delay);
  }



  private final void showNotification(@NotNull Context context) {
    NotificationCompat.Builder builder = NotificationHelper.ChannelFactory.createBuilder(context);


    builder.setOngoing(true);
    builder.setSmallIcon(IconIds.ic_notification);
    builder.setContentTitle(context.getString(PrayerNameIds.notity_notification_title));
    builder.setContentText(context.getString(PrayerNameIds.notity_notification_content));
    builder.setColor(Color.WHITE);
    builder.setPriority(NotificationCompat.PRIORITY_HIGH);


    Intent  intent = IntentFactory.buildSplashIntent(context, "azan.notification", null, 0);


    // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE is the mutability flag
    // that Android 12 and later require.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    builder.setContentIntent(pendingIntent);
    Object service = context.getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationManager manager;
    // manager holds the system service only when it is a NotificationManager; otherwise it is null
    // and no notification is posted.
    label30: {
      if(service instanceof NotificationManager) {
        manager = (NotificationManager)service;
        if(service != null) {
          break label30;
        }
      }
      manager = null;
    }

    NotificationManager notificationManager = manager;
    if(notificationManager != null) {
      // Uses the fixed id 1, so a later notification replaces the earlier one instead of adding a
      // second.
      notificationManager.notify(1, builder.build());
    }

  }


  private final void handleIntent(Intent intent) {
    if(intent==null){
      log("intent is null");
      return;
    }
    String message;
    Serializable serializable = intent.getSerializableExtra("data");

    // A missing "data" extra, or one of any other type, gives null and takes the "just start
    // service" path.
    PrayTimeEntity prayTime = (PrayTimeEntity)(serializable instanceof PrayTimeEntity ? serializable : null);

    if(prayTime!=null){
      AzanPlayer player = this.player;
      if(player == null) {
        Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // prayTime may be a reminder
      player.tryPlayPrayer(this, prayTime);
      message = "play by reminder";
    }else{
      message = "just start service";
    }

    this.log(message);
  }


  private final void scheduleAzan() {

    // try to schedule the next play according to Time Table
    PrayTimeEntity nextPrayEntity = PrayTimeRepository.queries.getCurrentPrayTime();
    // With no current pray time, nothing is scheduled.
    if (nextPrayEntity != null) {
      String current = TimeUtil.getCurrentTimeSeconds();
      // The entity value gets ":00" appended so it has a seconds field like the current-time
      // string. For example, 600 seconds until the prayer gives a 600000 ms delay on the next
      // line.
      int seconds = TimeUtil.secondsBetween(current,nextPrayEntity.value+":00");
      if (seconds < (15 * 60)) {

        // prayer time is within 15 minutes: play it once it arrives
        this.startPulling(seconds * 1000L);
      } else  {
        // On Android O and later, a prayer 15 minutes or more away gets no schedule from this
        // method.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){


          // 15 minutes is the shortest interval WorkManager allows for periodic work.
          PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AzanWorker.class,  15, TimeUnit.MINUTES);
          builder.addTag("Azan");
          Data.Builder dataBuilder = new Data.Builder();
          dataBuilder.putInt("method", 5);

          builder= builder.setInputData(dataBuilder.build());

          Intrinsics.checkNotNullExpressionValue(builder, "PeriodicWorkRequest.Buil\u2026Int(\"method\", 5).build())");
          // Cancelling by tag before enqueueing keeps repeated onCreate calls from piling up
          // several "Azan" jobs.
          WorkManager.getInstance().cancelAllWorkByTag("Azan");
          Intrinsics.checkNotNullExpressionValue(WorkManager.getInstance().enqueue(builder.build()), "WorkManager.getInstance().enqueue(builder.build())");
        }


      }

    }

  }

  private final void schedulePrayTimeRefresh() {

    log("added PrayTimeRefreshWorker");
    PeriodicWorkRequest.Builder builder;
    PeriodicWorkRequest request;
    builder = new PeriodicWorkRequest.Builder(PrayTimeRefreshWorker.class, 20, TimeUnit.MINUTES);

    builder.addTag("PrayTime");
    PeriodicWorkRequest req = builder.build();
    Intrinsics.checkNotNullExpressionValue(req, "PeriodicWorkRequest.Buil\u2026\n                .build()");
    request = req;
    // The same cancel-then-enqueue step keeps at most one "PrayTime" job queued across service
    // restarts.
    WorkManager.getInstance().cancelAllWorkByTag("PrayTime");
    WorkManager.getInstance().enqueue(request);


  }
  private final void maybeNotify() {

    PrayPrefs prefs = new PrayPrefs(this);
    long now = System.currentTimeMillis();
    Map<String,String> params = new HashMap();
    // Users still on their first run never get this notification.
    if (!prefs.isFirstTime()) {
      // notify when the app has not been used for 3 days and nothing was notified in the last 3 days
      int daysSinceLastUse = (int)((now-new PushReporter().getSessionId())/ (1000L * 3600L * 24L));
      // With no stored time the default 0 gives the days since 1970, a very large count. The next
      // line caps it at 200.
      int lastNotified = (int)((now - prefs.getLong("lastNotifyNotificationMs", 0L)) / (1000L * 3600L * 24L));
      if (lastNotified>200) lastNotified = 200;
      params.put("LastUsed", daysSinceLastUse+"");
      params.put("LastNotified", lastNotified+"");
      log("beatId: " + daysSinceLastUse + ", " + lastNotified);
      if (daysSinceLastUse>=3 && lastNotified >= 3) {
        // The time is saved before the notification is shown, so checks within the next 3 days
        // fail the lastNotified test.
        prefs.putLong("lastNotifyNotificationMs", now);

        this.showNotification(this);
      }
    }
  }

  private final void stopPulling() {

    // Plays with method 2 and then stops the service; this is the end point of the timer set in
    // startPulling.
    this.playAzan(2);
    this.stopSelf();
    this.log("pulling ends");
  }

  @NotNull
  public final String getKey() {
    AzanPlayer player = this.player;
    if(player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
    }

    // Returns "" when the player has no current entity or that entity's key is null.
    PrayTimeEntity currentEntity = player.getCurrentEntity();
    if (currentEntity != null) {
      String key = currentEntity.key;
      if (key != null) {
        return key;

      }

    }
    return "";
  }

  public void playAzan(int method) {
    AzanPlayer player = this.player;
    if(player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
    }

    player.playDuePrayers(this, method);
  }

  protected void onForegroundChanged(boolean enable) {


    log("setForegroundNotificationEnable: " + enable);

      // The service stops itself and then asks for a new start of the same class. When a new
      // instance is created, onCreate runs all scheduling again.
      this.stopSelf();
    startService(new Intent(AzhanService.this,AzhanService.class));

  }

  /**
   * The key's sound or reminder offset changed: its alarms are set again from the stored settings.
   */
  public final void onKeyChanged(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    AzanPlayer player = this.player;
    if(player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
    }

    this.log("key changed: " + key);
    player.onAlarmTriggered(this, player.getCurrentEntity());
  }

  public final boolean isPlaying() {
    AzanPlayer player = this.player;
    if(player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
    }

    return player.isSoundPlaying();
  }

  public final void stopAzan() {
    AzanPlayer player = this.player;
    if(player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
    }

    player.mute();
  }

  protected void onPrayTimeLoaded() {
    this.log("onPrayTimeLoaded");
    // A pray-time refresh from a bound client triggers playback with method 1.
    playAzan(1);
  }

  @Override
  public IBinder onBind(@NotNull Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    this.log("bind service");
    return this.binder;
  }

  public void onCreate() {
    super.onCreate();

    new PrayPrefs(this);
    AzanPlayer instance = AzanPlayer.getInstance(this);
    Intrinsics.checkNotNullExpressionValue(instance, "AzanPlayerImpl.getInstance(this)");
    // Must be assigned before playAzan runs below and before the startPulling timer fires, because
    // both read this field.
    this.player = instance;
    this.scheduleAzan();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.my.ie.muslim.azhan.action.mute");
    filter.addAction("com.my.ie.muslim.azhan.notif_remove");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From Android 13, RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this
      // receiver.
      this.registerReceiver(this.notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      this.registerReceiver(this.notificationReceiver, filter);
    }
    this.playAzan(0);
    this.maybeNotify();
    this.schedulePrayTimeRefresh();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Balances the registration made in onCreate. Calling it without that registration would throw
    // IllegalArgumentException.
    this.unregisterReceiver(this.notificationReceiver);
    this.log("onDestroy");
  }

  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    this.log("onStartCommand");
    if (intent != null) {
      intent.getAction();
    }
    this.handleIntent(intent);
    // START_STICKY has the system recreate the service after it is killed. The redelivered intent
    // is null, which handleIntent only logs.
    return START_STICKY;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final Class getServiceClass() {
      try {
        // Loads the class named by DebugFlags. Any exception, such as a class not found, falls
        // back to AzhanService.class.
        Class clazz = Class.forName(DebugFlags.getServiceClassName());
        Intrinsics.checkNotNullExpressionValue(clazz, "Class.forName(name)");
        return clazz;
      } catch (Exception e) {
        e.printStackTrace();
        return AzhanService.class;
      }
    }
  }

}
