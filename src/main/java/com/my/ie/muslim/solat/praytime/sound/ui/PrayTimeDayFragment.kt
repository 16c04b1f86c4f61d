/*
 * Shows one day's prayer times as a plain ListView. newInstance puts the sorted set into the
 * arguments, and onViewCreated reads it back. It then builds a PrayTimeAdapter that highlights the
 * current prayer only when the set's date is today. The fragment listens on EventBus between
 * onViewCreated and onDestroyView, and a PraySoundEvent or a call to refresh rebinds the rows.
 */
package com.my.ie.muslim.solat.praytime.sound.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.ViewCompat
import app.util.TimeUtil
import app.core.lib.prayer.ui.ColorIds
import com.my.ie.common.base.BaseFragment
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.praytime.PraySoundEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.TreeSet

class PrayTimeDayFragment : BaseFragment() {

    /**
     * Null until onViewCreated runs. Callers can read it, but only this fragment assigns it.
     */
    var adapter: PrayTimeAdapter? = null
        private set

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registering in onViewCreated. EventBus throws if the same
        // subscriber registers twice when the view is recreated.
        EventBus.getDefault().unregister(this)
    }

    fun refresh() {
        // Does nothing before onViewCreated, while adapter is still null.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        var lv = ListView(context, null)
        // A transparent background and a zero-height transparent divider let the parent's
        // background show through, with rows touching.
        lv.setBackgroundColor(resources.getColor(ColorIds.transparent))
        lv.dividerHeight = 0
        lv.divider = ColorDrawable(Color.TRANSPARENT)
        // Lets the list take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(lv, true)
        return lv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        val args = arguments

        // A missing bundle or "list" key makes this cast throw.
        val list = args?.getSerializable("list") as TreeSet<PrayTimeEntity>

        val listView = view as ListView
        // Both dates are compared as strings, so TimeUtil.getDateKey and the entity date must use
        // the same format for the highlight to apply.
        val todayStr = TimeUtil.getDateKey()
        // An empty set throws here. Only the first entry's date decides whether the current prayer
        // is highlighted.
        val firstDateStr = (list.toArray()[0] as PrayTimeEntity).date
        log("$todayStr, $firstDateStr")
        adapter = PrayTimeAdapter(
            context!!,
               todayStr == firstDateStr
        )
        // Rows follow the TreeSet's own sort order.
        adapter!!.setEntities(list)
        listView.adapter = adapter
        // Only the row position is passed on; the adapter maps it to its entity and opens that
        // prayer's detail.
        listView.setOnItemClickListener { parent, view, position, id ->
            adapter?.openDetail(position)
        }
    }

    @Subscribe
    fun onPraySoundEvent(event: PraySoundEvent) {
        // Rebinding makes each row read its sound icon from preferences again.
        adapter?.notifyDataSetChanged()
    }


    /**
     * Because the companion is named Factory, Java callers reach it as
     * PrayTimeDayFragment.Factory.newInstance.
     */
    companion object Factory {
        /**
         * A TreeSet is Serializable, so the sorted set can be kept in the arguments bundle and is
         * restored with the fragment.
         */
        fun newInstance(list: TreeSet<PrayTimeEntity>): PrayTimeDayFragment {
            val fragment = PrayTimeDayFragment()
            val args = Bundle()
            // Stored under the key that onViewCreated reads back.
            args.putSerializable("list", list)
            fragment.arguments = args
            return fragment
        }
    }
}
