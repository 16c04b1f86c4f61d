/*
 * Shows upcoming prayer times with one day per ViewPager page. updateList does not use the set it
 * receives. It queries every stored PrayTimeEntity whose cDate is at or after the current date
 * key, groups them by date, builds one PrayTimeDayFragment per date and installs a new pager
 * adapter over that list. Paging, by swiping or with the previous and next arrows, runs showDay.
 * showDay writes the Hijri and Gregorian dates for that page, refreshes the neighbouring day
 * fragments and hides the arrow at either end. dayFragments is shared by updateList, the adapter
 * and showDay, so page index i always means the i-th date key in ascending order.
 */
package com.my.ie.muslim.app.praylist

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.activeandroid.query.Select
import com.my.ie.common.base.BaseTerminalActivity
import com.my.ie.muslim.app.Layout
import com.my.ie.muslim.app.ViewIds
import com.my.ie.muslim.app.tool.DateFormatter
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences
import com.my.ie.muslim.solat.praytime.PrayTimeBaseFragment
import com.my.ie.muslim.solat.praytime.PraySoundEvent
import com.my.ie.muslim.solat.praytime.sound.ui.PrayTimeDayFragment
import app.util.TimeUtil
import app.ui.bottommenu.Refreshable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap
import java.util.TreeSet
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class PrayTimeListFragment : PrayTimeBaseFragment(), Refreshable {
  /**
   * Read by applyTouchListeners and onPraySoundEvent; assigned in onViewCreated.
   */
  lateinit var praySoundStorage: AzanSoundPreferences
  val dayFragments = ArrayList<PrayTimeDayFragment>()

  override fun getLayoutId(): Int {
    return Layout.fragment_pray_time_list
  }

  private fun initData() {
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    // Assigned before super.onViewCreated so the field is set before any base-class setup runs;
    // reading a lateinit before assignment throws UninitializedPropertyAccessException.
    praySoundStorage = AzanSoundPreferences(context)
    super.onViewCreated(view, savedInstanceState)
  }

  override fun updateList(prayTimeList: TreeSet<PrayTimeEntity?>) {
    // After destruction the fragment returns early and touches no views.
    if (destroyed) {
      return
    }
    val list: Collection<PrayTimeEntity> =
        Select().from(PrayTimeEntity::class.java).where("cDate >= ?", TimeUtil.getDateKey())
            .execute()
    // The TreeMap keeps date keys in ascending string order. For example, five entities spread
    // over two dates give two map entries and therefore two pages.
    val entitiesByDate = TreeMap<String, TreeSet<PrayTimeEntity>>()
    for (prayTime in list) {
      var entitiesOfDay = entitiesByDate[prayTime.date]
      if (entitiesOfDay == null) {
        // A TreeSet orders each day's entities by their natural ordering and keeps only one of any
        // that compare equal.
        entitiesOfDay = TreeSet()
        entitiesByDate[prayTime.date] = entitiesOfDay
      }
      entitiesOfDay.add(prayTime)
    }
    // The list is cleared before refilling so that repeated updates replace the pages instead of
    // appending to them.
    dayFragments.clear()
    for (dateKey in entitiesByDate.keys) {
      val dayEntities = entitiesByDate[dateKey]
      // The key comes from the map's own key set, so this lookup always finds a set.
      val fragment = PrayTimeDayFragment.newInstance(dayEntities!!)
      dayFragments.add(fragment)
    }
    requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).setAdapter(object :FragmentStatePagerAdapter(
        childFragmentManager
    ) {
      override fun getCount(): Int {
        return dayFragments.size
      }

      override fun getItem(i: Int): Fragment {
        return dayFragments[i]
      }
    })
    // Selecting a page, whether by swipe or by setCurrentItem from the arrows, calls showDay with
    // that page index.
    requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float,
          positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        showDay(position)
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })
    requireView().findViewById<ImageView>(ViewIds.next_day).setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View) {
        // Moves forward only when a later page exists. With 3 pages and the current item at 2, the
        // test 3 < 3 fails and nothing happens.
        if (requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).getCurrentItem() + 1 < dayFragments.size) {
          requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).setCurrentItem(
              requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).getCurrentItem() + 1,
              true)
        }
      }
    })
    requireView().findViewById<ImageView>(ViewIds.previous_day).setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View) {
        if (requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).getCurrentItem() - 1 >= 0) {
          requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).setCurrentItem(
              requireView().findViewById<ViewPager>(ViewIds.pray_time_vp).getCurrentItem() - 1,
              true)
        }
      }
    })
    // Brings the header and arrows in line with the first page without waiting for a page change.
    showDay(0)
  }

  /**
   * Treats the page index as a number of days from today when it formats the dates.
   */
  private fun showDay(day: Int) {
    val dayCalendar = TimeUtil.daysFromNow(day)
    val calendar = Calendar.getInstance()
    calendar.setTime(dayCalendar)
    // The ?. calls skip these updates when the fragment has no view.
    view?.findViewById<TextView>(ViewIds.date_tv_al)
        ?.setText(DateFormatter.transformToHijri(calendar,
            mGeneralStorage.effectiveAdjustment,
            true).toString())
    view?.findViewById<TextView>(ViewIds.date_tv)?.setText(
        SimpleDateFormat("EEEE, dd MMMM yyyy",
            Locale.getDefault()).format(dayCalendar)
    )

    // refresh the neighbouring days
    if (day - 1 >= 0) {
      dayFragments[day - 1].refresh()
    }
    if (day + 1 < dayFragments.size) {
      dayFragments[day + 1].refresh()
    }
    val previousDay = view?.findViewById<ImageView>(ViewIds.previous_day)
    if (day == 0) {
      if (previousDay != null) {
        previousDay.setVisibility(View.INVISIBLE)
      }
    } else {
      if (previousDay != null) {
        previousDay.setVisibility(View.VISIBLE)

      }
    }
    // With a single page, day 0 is both the first and the last, so both arrows are hidden.
    if (day == dayFragments.size - 1) {
      view?.findViewById<ImageView>(ViewIds.next_day)?.setVisibility(View.INVISIBLE)
    } else {
      view?.findViewById<ImageView>(ViewIds.next_day)?.setVisibility(View.VISIBLE)

    }
  }

  override fun applyTouchListeners(contentView: View?) {
    // When hosted in a BaseTerminalActivity, the toolbar shows the stored country and zone on two
    // lines.
    if (getActivity() is BaseTerminalActivity) {
      val toolbarText = mGeneralStorage.country + "\n" + mGeneralStorage.zone
      (getActivity() as BaseTerminalActivity).setTitleText(toolbarText)
    }
    applySound(praySoundStorage.getSelectedSound())
    val arguments = arguments
    if (arguments != null && arguments.containsKey("showGuid")) {
      initData()
    }

    if (mGeneralStorage.consumeFirstTime("showPersistentNotification")) {
      Handler().postDelayed(EmptyRunnable.instance, 200)
    }
  }

  override fun refresh() {
    Toast.makeText(context, "Refreshing...", Toast.LENGTH_SHORT).show()
  }

  private fun applySound(selectedSound: Int) {
  }

  @Subscribe
  fun onPraySoundEvent(event: PraySoundEvent) {
    // Events that carry no entity are ignored.
    if (event.getEntity() != null) {
      applySound(praySoundStorage.getSelectedSound())
    }
  }

  class EmptyRunnable : Runnable {
    override fun run() {
    }

    companion object {
      val instance = EmptyRunnable()
    }
  }
}
