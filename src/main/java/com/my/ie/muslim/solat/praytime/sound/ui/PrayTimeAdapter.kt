/*
 * Binds a set of prayer times into list rows, showing each entry's prayer icon, sound icon,
 * formatted name and time, and optionally highlighting the current prayer. Entries arrive through
 * setEntities as a TreeSet, and every position is an index into that set's iteration order, found
 * by copying it to an array. openDetail passes the entry at a position to PraySettingFragment
 * under the "entity" key. Times are shown unchanged when the language index is 2 and converted to
 * 12-hour form otherwise.
 */
package com.my.ie.muslim.solat.praytime.sound.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.common.TerminalLauncher
import app.prefs.PrayPrefs
import app.util.TimeUtil
import app.core.lib.prayer.ui.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.prayer.util.PrayerIcons
import app.prayer.util.PrayerNameFormatter
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences
import java.util.TreeSet

class PrayTimeAdapter(
    private val context: Context,
    private var highlightCurrent: Boolean
) : BaseAdapter() {
    private val labelProvider = PrayerNameFormatter()
    private val iconProvider = AzanSoundPreferences(context)

    private val highlightColor = context.resources.getColor(ColorIds.theme)

    private val normalColor = context.resources.getColor(ColorIds.white)

    private val langIndex = PrayPrefs(context).getLang()

    /**
     * Null until setEntities is called; getCount then returns 0, but getItem, openDetail and
     * findCurrentIndex assert it is non-null.
     */
    private var entities: TreeSet<PrayTimeEntity>? = null

    // Index of the first entry whose time is now or later, or -1 if all have passed.
    private fun findCurrentIndex(): Int {
        // The current time is read anew for each comparison, and the scan stops at the first match
        // in iteration order, so with times 05:00, 13:00, 16:30 iterated in that order at 14:00
        // the result is 2.
        entities!!.forEachIndexed { index, prayTimeEntity ->
            if (TimeUtil.isAfter(
                    prayTimeEntity.value,
                    TimeUtil.getCurrentTime()
                ) || prayTimeEntity.value == TimeUtil.getCurrentTime()
            ) {
                return index
            }
        }
        return -1
    }


    fun setEntities(entities: TreeSet<PrayTimeEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    fun openDetail(position: Int) {
        val args = Bundle()
        // Copies the whole set on each call; a position outside 0 until the set size throws.
        args.putSerializable("entity", entities!!.toTypedArray()[position])
        (TerminalLauncher.Companion).launch(context, PraySettingFragment::class.java, 0, args)
    }

    override fun getCount(): Int {
        return entities?.size ?: 0
    }

    override fun getItem(position: Int): PrayTimeEntity? = entities!!.toTypedArray()[position]

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView = convertView
        // A recycled row is reused as given, and only a null convertView leads to inflation.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(LayoutIds.pray_time_list_item, parent, false)
        }

        val image = itemView!!.findViewById<ImageView>(ViewIds.pray_time_icon)
        val imageSound = itemView.findViewById<ImageView>(ViewIds.pray_time_sound_ic)
        val labelView = itemView.findViewById<TextView>(ViewIds.pray_time_name_tv)!!
        val timeView = itemView.findViewById<TextView>(ViewIds.pray_time_time_tv)!!
        val item = getItem(position)

        if (item != null) {
            if (image != null) {
                image.setImageResource((PrayerIcons.Companion).getIconFor(item.key))
            }
            if (imageSound != null) {
                imageSound.setImageResource(iconProvider.getSoundIcon(item.key))
            }

            labelView.text = labelProvider.formatName(context, item.key)
            val value = item.value
            timeView.text =
                if (langIndex == 2) value else TimeUtil.to12Hour(value)

            // The scan runs again for every row that is bound, so at most one row matches; at -1,
            // when all times have passed, no row is highlighted.
            if (highlightCurrent && findCurrentIndex() == position) {
                imageSound?.setColorFilter(highlightColor)
                image?.setColorFilter(highlightColor)
                labelView.setTextColor(highlightColor)
                timeView.setTextColor(highlightColor)
                labelView.paint?.isFakeBoldText = true
                timeView.paint?.isFakeBoldText = true
            } else {
                // Every property set in the highlight branch is reset here because a recycled row
                // may still carry an earlier highlight; the sound icon's filter is cleared, while
                // the prayer icon is tinted with the normal colour.
                imageSound?.clearColorFilter()
                image?.setColorFilter(normalColor)
                labelView.setTextColor(normalColor)
                timeView.setTextColor(normalColor)
                labelView.paint?.isFakeBoldText = false
                timeView.paint?.isFakeBoldText = false
            }
        }
        return itemView
    }
}
