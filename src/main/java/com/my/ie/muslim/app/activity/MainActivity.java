/*
 * Hosts the four bottom tabs and decides when to request interstitial ads. onCreate builds a
 * FragNavController whose root fragments come from getRootFragment, then wires the bottom bar so
 * each tab selection switches the controller, raises tabSwitchCounter and asks for an ad.
 * showInterstitialAd checks canShowInterstitialAd, which weighs the time since the last
 * interstitial against the switch count, and then posts a ShowAdRunnable after a delay. The
 * counter survives recreation through the saved bundle and is reset by a Home PlacementEvent
 * received through EventBus.
 */
package com.my.ie.muslim.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import ad.mediation.base.AdsHelper;
import app.remoteconfig.RemoteConfigStore;
import app.util.ActivityUtils;
import app.view.transition.FragNavController;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.my.ie.common.base.BaseActivity;
import com.my.ie.muslim.app.R;
import com.my.ie.muslim.app.me.MeFragment;
import com.my.ie.muslim.app.me.RateUsDialog;
import com.my.ie.muslim.app.tabs.QiblatTabFragment;
import com.my.ie.muslim.app.tabs.QuranTabFragment;
import com.my.ie.muslim.app.praylist.PrayTimeTabFragment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MainActivity extends BaseActivity implements FragNavController.RootFragmentListener {

  /**
   * Built in onCreate; every access through getNavController throws while it is unset, so it must
   * be assigned before the bar's listener can fire.
   */
  private FragNavController mNavController;
  private BottomNavigationBar mBottomBar;
  /**
   * Launch source from the "from" extra, never null after onCreate (empty when absent); compared
   * with "azan.view.popup" to pick the longer ad delay.
   */
  private String mFrom;
  /**
   * Incremented on each tab selection, set to 0 by a Home PlacementEvent, and replaced from the
   * saved bundle in onCreate.
   */
  private AtomicInteger tabSwitchCounter = new AtomicInteger(0);            // used for inter-ad

  /**
   * Each tab fragment is created by its factory on the first getter call, and the same instance is
   * returned on later calls.
   */
  private final Lazy prayTimeFragment$delegate = LazyKt.lazy(PrayTimeFragmentFactory.INSTANCE);

  private final PrayTimeTabFragment getPrayTimeFragment() {
    Lazy delegate = this.prayTimeFragment$delegate;
    KProperty kProperty = fragmentProperties[0];
    return ((PrayTimeTabFragment) delegate.getValue());
  }

  private final Lazy qiblaFragment$delegate = LazyKt.lazy(QiblaFragmentFactory.INSTANCE);

  private final QiblatTabFragment getQiblaFragment() {
    Lazy delegate = this.qiblaFragment$delegate;
    KProperty kProperty = fragmentProperties[1];
    return ((QiblatTabFragment) delegate.getValue());
  }

  private final Lazy quranFragment$delegate = LazyKt.lazy(QuranFragmentFactory.INSTANCE);

  private final QuranTabFragment getQuranFragment() {
    Lazy delegate = this.quranFragment$delegate;
    KProperty kProperty = fragmentProperties[2];
    return ((QuranTabFragment) delegate.getValue());
  }

  private final Lazy meFragment$delegate = LazyKt.lazy(MeFragmentFactory.INSTANCE);

  private final MeFragment getMeFragment() {
    Lazy delegate = this.meFragment$delegate;
    KProperty kProperty = fragmentProperties[3];
    return ((MeFragment) delegate.getValue());
  }

  /**
   * Kotlin property references for the four delegated fragments, in the same 0 to 3 order the
   * getters index.
   */
  static final KProperty[] fragmentProperties;

  static {
    KProperty[] properties = new KProperty[4];
    PropertyReference1Impl prayTimeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "prayTimeFragment", "getPrayTimeFragment()Lcom/my/ie/muslim/app/prayTime/PrayTimeTabFragment;");
    Reflection.property1(prayTimeProperty);
    properties[0] = prayTimeProperty;
    PropertyReference1Impl qiblaProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "qiblaFragment", "getQiblaFragment()Lcom/my/ie/muslim/app/muslim/QiblatTabFragment;");
    Reflection.property1(qiblaProperty);
    properties[1] = qiblaProperty;
    PropertyReference1Impl quranProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "quranFragment", "getQuranFragment()Lcom/my/ie/muslim/app/muslim/QuranTabFragment;");
    Reflection.property1(quranProperty);
    properties[2] = quranProperty;
    PropertyReference1Impl meProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "meFragment", "getMeFragment()Lcom/my/ie/muslim/app/me/MeFragment;");
    Reflection.property1(meProperty);
    properties[3] = meProperty;
    fragmentProperties = properties;
  }

  /**
   * Items are added in the order that sets the tab positions 0 Prayer, 1 Quran, 2 Qiblat, 3 Me,
   * and getRootFragment and getTabName depend on that order, so a reorder here needs the same
   * change there. Each null check on mBottomBar throws UninitializedPropertyAccessException
   * instead of going on.
   */
  private final void setupBottomNavigation() {
    View navigationView = findViewById(R.id.home_navigation);
    // Throws if the layout has no home_navigation view, before the cast runs.
    Intrinsics.checkExpressionValueIsNotNull(navigationView, "findViewById(R.id.home_navigation)");
    this.mBottomBar = (BottomNavigationBar) navigationView;
    BottomNavigationBar bottomNavigationBar = this.mBottomBar;
    if (bottomNavigationBar != null) {
      bottomNavigationBar.setAutoHideEnabled(true);
      BottomNavigationBar bottomNavigationBar2 = this.mBottomBar;
      if (bottomNavigationBar2 != null) {
        bottomNavigationBar2.clearAll();
        BottomNavigationBar bottomNavigationBar3 = this.mBottomBar;
        if (bottomNavigationBar3 != null) {
          BottomNavigationItem prayTimeItem = new BottomNavigationItem(R.drawable.ic_tab_prayertime_selected, R.string.title_prayTime);
          prayTimeItem.setInactiveIconResource(R.drawable.ic_tab_prayertime);
          prayTimeItem.setActiveColorResource(R.color.theme);
          prayTimeItem.setInActiveColorResource(R.color.gray_text);
          BottomNavigationBar withPrayTime = bottomNavigationBar3.addItem(prayTimeItem);
          BottomNavigationItem quranItem = new BottomNavigationItem(R.drawable.ic_tab_quran_selected, R.string.title_AlQuran);
          quranItem.setInactiveIconResource(R.drawable.ic_tab_quran);
          quranItem.setActiveColorResource(R.color.theme);
          quranItem.setInActiveColorResource(R.color.gray_text);
          BottomNavigationBar withQuran = withPrayTime.addItem(quranItem);
          BottomNavigationItem qiblatItem = new BottomNavigationItem(R.drawable.ic_tab_qiblat_selected, R.string.title_Qiblat);
          qiblatItem.setInactiveIconResource(R.drawable.ic_tab_qiblat);
          qiblatItem.setActiveColorResource(R.color.theme);
          qiblatItem.setInActiveColorResource(R.color.gray_text);
          BottomNavigationBar withQiblat = withQuran.addItem(qiblatItem);
          BottomNavigationItem meItem = new BottomNavigationItem(R.drawable.ic_tab_me_selected, R.string.title_Me);
          meItem.setInactiveIconResource(R.drawable.ic_tab_me_unselected);
          meItem.setActiveColorResource(R.color.theme);
          meItem.setInActiveColorResource(R.color.gray_text);
          // initialise is called only after all four items are added, so the bar is built with the
          // full set.
          withQiblat.addItem(meItem).initialise();
          BottomNavigationBar bottomNavigationBar4 = this.mBottomBar;
          if (bottomNavigationBar4 != null) {
            bottomNavigationBar4.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
              @Override
              public void onTabSelected(int position) {
                // Example: tapping the third item gives position 2, so the controller shows the
                // Qibla root, the counter goes up by one and the ad request is labelled
                // "Into-Qiblat".
                getNavController(MainActivity.this).switchTab(position);
                AtomicInteger switchCounter = MainActivity.getTabSwitchCounter(MainActivity.this);
                switchCounter.incrementAndGet();
                MainActivity.showInterstitialAd(MainActivity.this, 500, new StringBuilder().append("Into-").append(MainActivity.this.getTabName(position)).toString());
              }

              @Override
              public void onTabUnselected(int position) {
              }

              @Override
              public void onTabReselected(int position) {
              }
            });
            // The "tab" extra, which SplashActivity forwards when it copies all extras, picks the
            // starting tab; without it tab 0 is used.
            int tab = getIntent().getIntExtra("tab", 0);
            BottomNavigationBar bottomNavigationBar5 = this.mBottomBar;
            if (bottomNavigationBar5 != null) {
              bottomNavigationBar5.selectTab(tab);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBottomBar");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("mBottomBar");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBottomBar");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mBottomBar");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mBottomBar");
    throw null;
  }

  private final void showRateUsDialogIfNeeded() {
    // Because && stops at the first false, the second key is consumed only when the first check
    // returns false; the dialog shows only when the first returns false and the second returns
    // true.
    if (!this.mGeneralStorage.consumeFirstTime("displayRateUsDialog") && this.mGeneralStorage.consumeFirstTime("hasRateUsDialogDisplayed")) {
      new RateUsDialog(this).show();
    }
  }

  /**
   * Positions 1, 2 and 3 map to Quran, Qibla and Me; 0 and any other value fall back to the prayer
   * time fragment.
   */
  @Override
  public Fragment getRootFragment(int position) {
    return position != 1 ? (position != 2 ? (position != 3 ? (Fragment) getPrayTimeFragment()
        : getMeFragment()) : getQiblaFragment()) : getQuranFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    String from = getIntent().getStringExtra("from");
    if (from == null) {
      from = "";
    }
    this.mFrom = from;
    // The controller must exist before setupBottomNavigation, because the tab listener reaches it
    // through getNavController, which throws while it is unset. It declares 4 root fragments, one
    // for each bar item.
    FragNavController.Builder builder = new FragNavController.Builder(savedInstanceState, getSupportFragmentManager(), R.id.home_place_holder);
    builder.rootFragmentListener(this, 4);
    builder.hideFragments(true);
    FragNavController navController = builder.build();
    Intrinsics.checkExpressionValueIsNotNull(navController, "FragNavController.Builde…\n                .build()");
    this.mNavController = navController;
    setupBottomNavigation();
    ActivityUtils.setupWindow(this);
    showRateUsDialogIfNeeded();
    // Only on recreation: restores the count saved in onSaveInstanceState, or 0 if the key is
    // missing.
    if (savedInstanceState != null) {
      this.tabSwitchCounter = new AtomicInteger(savedInstanceState.getInt("tabSwitchTimes", 0));
    }
    // Registration lets onAdStateEvent receive events, and onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The shared MainAdHolder instance is destroyed together with this activity.
    MainAdHolder.Companion.getInstance().destroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Always logs the wish to show, then returns quietly when canShowInterstitialAd refuses. The
   * caller's delay applies unless the launch came from the azan popup, where remote seconds
   * replace it: 10 becomes 10000 ms. A final delay of 0 or less posts nothing, so no ad is
   * requested.
   */
  private final void showInterstitialAd(int delay, String from) {
    getEventLogger().logString("Ad-Trigger", "WannaDisplay", from);
    if (canShowInterstitialAd()) {
      // Launched from the azan popup: wait longer before the ad
      if (Intrinsics.areEqual("azan.view.popup", this.mFrom)) {
        int azanDelaySecs = RemoteConfigStore.companion.getInstance().getInt("ad_interstitial_delay_in_secs_when_launch_from_azan");
        // A negative remote value falls back to 30 seconds, while 0 is kept and so skips the post
        // below.
        if (azanDelaySecs < 0) {
          azanDelaySecs = 30;
        }
        delay = azanDelaySecs * 1000;
      }
      getEventLogger().logString("Ad-Trigger", "TryDisplay", from);
      if (delay > 0) {
        // The IntRef carries the not-ready delay into ShowAdRunnable.
        Ref.IntRef notReadyDelay = new Ref.IntRef();
        // This delay is in seconds and is clamped to at least 0. MainAdHolder.show converts it to
        // ms.
        notReadyDelay.element = RemoteConfigStore.companion.getInstance().getInt("ad_delay_in_secs_when_not_ready");
        if (notReadyDelay.element < 0) {
          notReadyDelay.element = 0;
        }
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // ShowAdRunnable runs there after delay ms.
        new Handler().postDelayed(new ShowAdRunnable(notReadyDelay), (long) delay);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On every resume, showNow is called on the shared holder and then an interstitial is
    // requested after 1500 ms, labelled "Into-App".
    MainAdHolder.Companion.getInstance().showNow();
    showInterstitialAd(1500, "Into-App");
  }

  @Subscribe
  public final void onAdStateEvent(PlacementEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Only events whose location is "Home" reset the switch count to 0, so counting starts over
    // from that point.
    if (Intrinsics.areEqual("Home", event.getLocation())) {
      this.tabSwitchCounter.set(0);
    }
  }

  // An interstitial is allowed once the time gap has passed or enough tabs were switched
  private final boolean canShowInterstitialAd() {
    if (!AdsHelper.INSTANCE.isAdsEnabled()) {
      return false;
    }
    // The gap defaults to 3 minutes. After a splash interstitial the remote splash gap is used,
    // with negatives clamped to 0 so nearly any elapsed time passes; otherwise the remote gap
    // counts only when it is above 0.
    int gapMinutes = 3;
    if (Intrinsics.areEqual("Splash", this.mGeneralStorage.getInAppLastDisplayedInterstitialLocation())) {
      int splashGapMinutes = RemoteConfigStore.companion.getInstance().getInt("ad_interstitial_gap_in_minutes_after_displayed_in_splash");
      if (splashGapMinutes < 0) {
        splashGapMinutes = 0;
      }
      gapMinutes = splashGapMinutes;
    } else {
      int remoteGapMinutes = RemoteConfigStore.companion.getInstance().getInt("ad_interstitial_gap_in_minutes");
      if (remoteGapMinutes > 0) {
        gapMinutes = remoteGapMinutes;
      }
    }
    // Example with a 3 minute gap: the limit is 180000 ms, and if the last interstitial was 100 s
    // ago the time test fails, so with a switch limit of 3 the result is false at 2 switches and
    // true at 3.
    if (System.currentTimeMillis() - this.mGeneralStorage.getInAppLastDisplayedInterstitial() <= ((long) ((gapMinutes * 60) * 1000))) {
      int maxSwitchTimes = RemoteConfigStore.companion.getInstance().getInt("ad_interstitial_when_tab_switch_reach_times");
      // A remote limit of 0 or below falls back to 3 switches.
      if (maxSwitchTimes <= 0) {
        maxSwitchTimes = 3;
      }
      if (this.tabSwitchCounter.get() < maxSwitchTimes) {
        return false;
      }
      log(new StringBuilder().append("adDisplayEnabled : reach tab times, current times: ").append(this.tabSwitchCounter.get()).append(", maxSwitchTimes: ").append(maxSwitchTimes).toString());
      return true;
    }
    log("adDisplayEnabled : exceed gap times");
    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    super.onSaveInstanceState(outState);
    // Read back under the same key in onCreate.
    outState.putInt("tabSwitchTimes", this.tabSwitchCounter.get());
  }

  /**
   * Uses the same position mapping as getRootFragment; the labels name the ad trigger in tab
   * selections.
   */
  public final String getTabName(int position) {
    return position != 1 ? (position != 2 ? (position != 3 ? "Prayer" : "Me") : "Qiblat") : "Quran";
  }

  /**
   * These static bridges let the anonymous tab listener reach private members; this one throws
   * while mNavController is unset.
   */
  public static final FragNavController getNavController(MainActivity $this) {
    FragNavController navController = $this.mNavController;
    if (navController != null) {
      return navController;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mNavController");
    throw null;
  }

  public static final void showInterstitialAd(MainActivity $this, int delay, String from) {
    $this.showInterstitialAd(delay, from);
  }

  public static final AtomicInteger getTabSwitchCounter(MainActivity $this) {
    return $this.tabSwitchCounter;
  }
}
