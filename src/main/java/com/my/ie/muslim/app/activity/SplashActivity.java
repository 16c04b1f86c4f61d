/*
 * Shows the splash screen, logs where the launch came from, starts the azan service and refreshes
 * remote config when it is stale, then forwards to the next screen and finishes. Forwarding runs
 * from a delayed post whose length comes from remote config, or sooner from onResume once the
 * activity has been paused. handleLaunchExtras picks PraySoundActivity or MainActivity based on
 * the launch extras.
 */
package com.my.ie.muslim.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.remoteconfig.RemoteConfigStore;
import app.startup.StartupHelper;
import app.util.ActivityUtils;
import app.util.DebugFlags;

import com.my.ie.common.base.BaseActivity;
import com.my.ie.muslim.app.R;
import com.my.ie.muslim.app.splash.SplashHelper;
import com.my.ie.muslim.app.tool.StringUtils;
import com.my.ie.muslim.solat.praytime.PraySoundActivity;

public class SplashActivity extends BaseActivity {

  private SplashHelper presenter;
  /**
   * Set by onPause so the next onResume forwards at once instead of waiting for the delayed post.
   */
  private boolean paused = false;

  /**
   * Calling finish after the start keeps the splash out of the back stack. When DebugFlags.isDebug
   * is true the target class name is logged, and a missing component is caught so logging cannot
   * stop the start.
   */
  private void startActivityWithIntent(Intent intent) {
    if(DebugFlags.isDebug()) {
      try {
        log("go: " + intent.getComponent().getClassName());
      }catch (Exception e){
        e.printStackTrace();
      }
    }
    startActivity(intent);
    finish();
  }

  private void startMainActivity () {
    log("doGeneralStart");

    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    // All launch extras, such as "tab" and "from", are copied so MainActivity sees them.
    if(getIntent() != null) {
      Bundle extras = getIntent().getExtras();
      if(extras != null) {
        intent.putExtras(extras);
      }
    }

    startActivityWithIntent (intent);
    finish ();
  }

  private void continueToMain() {
    startMainActivity();
  }

  /**
   * Routes the launch. An azan popup opens PraySoundActivity with all extras. A "fragment" extra
   * opens MainActivity with from, fragment, and the whole bundle as "arguments". Anything else
   * copies all extras into MainActivity. This runs after the delayed post, or from onResume after a
   * pause, whichever comes first.
   */
  private void handleLaunchExtras() {
    log("letsGo");
    Bundle extras = getIntent ().getExtras();
    if (extras != null) {
      String fromVal = extras.getString("from");
      String action  = extras.getString("action");
      log("from&action=" + fromVal + ", " +action);
      // The action is handed to the helper before routing, even when it is null.
      presenter.handleAction(action);
      if ("to.azan.view.popup".equals(fromVal)) {
        startActivityWithIntent(
            new Intent(SplashActivity.this, PraySoundActivity.class)
                .putExtras(getIntent().getExtras())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
      } else if (extras.containsKey("fragment")) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);

        String fragmentClsStr = extras.getString("fragment");

        intent.putExtra("from", fromVal);
        intent.putExtra("fragment", fragmentClsStr);
        intent.putExtra("arguments", extras);
        startActivityWithIntent(intent);
      } else {
        continueToMain();
      }
    } else {
      continueToMain();
    }
  }

  private void scheduleSplashDelay() {
    // Read in onCreate before fetchRemoteConfigIfStale runs, so the value stored at that moment
    // applies; a value of 2 becomes a 2000 ms post.
    int displayDurationInSecs = RemoteConfigStore.companion.getInstance().getInt("splash_display_duration_in_secs");
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // The isFinishing check stops a second forward when onResume has already forwarded and
        // finished.
        if (!isFinishing()) handleLaunchExtras();
      }
    }, displayDurationInSecs * 1000);
  }


  // Remote config is refetched at most once every six hours
  private void fetchRemoteConfigIfStale() {
    long now = System.currentTimeMillis();
    // 21,600,000 ms; while lastFetchRemoteConfig is unset its default 0 makes the check stale.
    long remoteConfigExpiryTime = 6 * 60 * 60 * 1000L;

    if(now - mGeneralStorage.getLong("lastFetchRemoteConfig", 0) > remoteConfigExpiryTime) {
      mGeneralStorage.putLong("lastFetchRemoteConfig", now);

      // firstFetchRemoteConfig is written only once, on the first stale check.
      if (mGeneralStorage.getLong("firstFetchRemoteConfig", 0) == 0L) {
        mGeneralStorage.putLong("firstFetchRemoteConfig", now);
      }

      presenter.stop();
    }

    // start runs on every launch, stale or not.
    presenter.start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    scheduleSplashDelay();
    ActivityUtils.setupWindowInsets(this);
    String from = getIntent().getStringExtra("from");
    if(StringUtils.isNullOrEmpty(from)) {
      getEventLogger().logString("iApp-Launches", "From", "Manual");
    } else {
      getEventLogger().logString("iApp-Launches", "From", from);
    }
    // Only these two launch sources reset the azan play count.
    if("azan.popup".equals(from) || "azan.notification".equals(from)) {
      mGeneralStorage.resetAzanPlayCount();
    }
    // The helper must exist before fetchRemoteConfigIfStale, which calls it; the delayed post
    // scheduled earlier runs only after onCreate returns, by which time the helper is set.
    presenter = new SplashHelper(this);
    presenter.startAzhanService();

    fetchRemoteConfigIfStale();

    StartupHelper.Companion.start(this, "LAUNCH");
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The first resume after onCreate finds paused false and leaves forwarding to the delayed
    // post.
    if (paused) {
      handleLaunchExtras();
    }
  }
}
