/*
 * Shows the "me" screen: a vertical list of four menu rows under a header image chosen by the hour
 * of day. onViewCreated calls initMenu, which fills a BaseQuickAdapter with the rows. The adapter
 * binds each row's icon, label and value. A tap is routed by the row's position to settings,
 * sharing, the rate-us dialog or the privacy policy. handleVisible swaps the header image each
 * time it is called.
 */
package com.my.ie.muslim.app.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.my.ie.common.base.BaseFragment
import com.my.ie.muslim.app.Drawables
import com.my.ie.muslim.app.Layout
import com.my.ie.muslim.app.Strings
import com.my.ie.muslim.app.ViewIds
import com.my.ie.muslim.app.activity.TerminalActivity
import app.common.SharePopup
import java.util.ArrayList
import java.util.Calendar

class MeFragment : BaseFragment() {
  /**
   * The click dispatch depends on row positions matching the order in which initMenu adds items: 0
   * settings, 1 share, 2 rate us, 3 privacy policy. Reordering that list means changing the when
   * block as well.
   */
  private val menuAdapter: BaseQuickAdapter<MeItem, BaseViewHolder?> =
      object : BaseQuickAdapter<MeItem, BaseViewHolder?>(Layout.layout_item_me) {
        override fun convert(helper: BaseViewHolder?, item: MeItem) {
          helper?.setImageResource(ViewIds.me_item_icon, item.getIcon())
          helper?.setText(ViewIds.me_item_label, item.getLabel())
          helper?.setText(ViewIds.me_item_value, item.getValue())
          if (helper != null) {
            // A new listener replaces the old one on every bind. The position is read when the
            // click happens, so a recycled view acts on the row it shows at that moment.
            helper.getConvertView()?.setOnClickListener(object : View.OnClickListener {
              override fun onClick(v: View) {
                // Positions outside 0..3 do nothing.
                when(helper.getLayoutPosition()){
                  0 -> openSettings()
                  1 -> shareApp()
                  2 -> showRateUsDialog()
                  3 -> openPrivacyPolicy()
                }
              }
            })
          }
        }
      }

  override fun handleVisible() {
    updateBackground()
  }

  /**
   * Evening covers hours 19–23 and 0–5, noon covers 10–18, and morning covers 6–9. For example,
   * hour 8 fails both tests and gets the morning image, while hour 5 gets evening. requireView
   * throws if the fragment has no view.
   */
  private fun updateBackground() {
    val hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    if (hour >= 19 || hour <= 5) {
      requireView().findViewById<ImageView>(ViewIds.background).setImageResource(Drawables.top_bcg_evening)
    } else if(hour >= 10) {
      requireView().findViewById<ImageView>(ViewIds.background).setImageResource(Drawables.top_bcg_noon)
    } else {
      requireView().findViewById<ImageView>(ViewIds.background).setImageResource(Drawables.top_bcg_morning)
    }
  }

  private fun showRateUsDialog() {
    RateUsDialog(this@MeFragment.requireContext()).show()
  }

  /**
   * Shares a store link built from the host activity's package name. The cast of requireView to
   * ViewGroup throws ClassCastException unless the fragment's root view is a ViewGroup.
   */
  fun shareApp() {
    SharePopup(this@MeFragment.context,
        "https://play.google.com/store/apps/details?id=${this@MeFragment.activity?.packageName}",
        "me", "share"
    ).show(this@MeFragment.requireView() as ViewGroup,
        this@MeFragment.requireView())
  }

  /**
   * The order of the add calls fixes each row's position and therefore what a tap on it does.
   */
  private fun initMenu() {
    val list = ArrayList<MeItem>()
    list.add(MeItem(Drawables.ic_me_setting,
        Strings.setting))
    list.add(MeItem(Drawables.ic_me_share, Strings.share))
    list.add(MeItem(Drawables.ic_me_rate_us,
        Strings.rate_us))
    list.add(MeItem(Drawables.ic_privacy,
        Strings.privacy_policy))

    requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        .setLayoutManager(LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false))
    // setNewData replaces any rows the adapter already held, so calling initMenu again does not
    // duplicate them.
    menuAdapter.setNewData(list)
    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).setAdapter(menuAdapter)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(Layout.fragment_me, container, false);
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    this.initMenu()
  }

  /**
   * Opens the policy screen by passing the fragment class to TerminalActivity.start.
   */
  private fun openPrivacyPolicy() {
    TerminalActivity.Companion.start(requireContext(), PolicyFragment::class.java)
  }

  private fun openSettings() {
    TerminalActivity.Companion.start(requireContext(), SettingsFragment::class.java)
  }
}
