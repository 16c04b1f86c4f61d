/*
 * Shows the azan settings screen for a single prayer time, reusing the picker behaviour inherited
 * from AzanPickerFragment with the classic layout and no initial or back delay. It reads the
 * PrayTimeEntity that PrayTimeAdapter.openDetail stores under the "entity" argument and titles the
 * host activity with that prayer's formatted name.
 */
package com.my.ie.muslim.solat.praytime.sound.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds
import app.prayer.util.PrayerNameFormatter
import com.my.ie.common.base.BaseTerminalActivity
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences
import com.my.ie.muslim.solat.praytime.azanpicker.AzanPickerFragment

class PraySettingFragment : AzanPickerFragment() {

    override val initialDelay = 0L

    override val backDelay = 0L

    /**
     * Looked up on every access through requireView(), so this and remindView may only be read
     * while the view exists; the !! throws if the layout lacks the view.
     */
    override val listContainer: ViewGroup get() = requireView().findViewById<LinearLayout>(ViewIds.reminder_list)!!

    override val remindView: TextView get() = (requireView().findViewById<TextView>(ViewIds.text_reminder_time))!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_praytime_setting_classic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        praySound = AzanSoundPreferences(context)

        // Requires arguments with a PrayTimeEntity under "entity"; missing arguments throw here,
        // and the title call assumes the host activity is a BaseTerminalActivity.
        val args = arguments!!
        val entity = args.getSerializable("entity") as PrayTimeEntity
        (activity as BaseTerminalActivity).setTitleText(
            PrayerNameFormatter().formatName(context, entity.key)
        )
    }

    companion object
}
