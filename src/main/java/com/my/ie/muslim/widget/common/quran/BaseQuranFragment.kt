/*
 * Abstract base for a chapter list screen: it inflates the list and binds one QuranAdapter row per
 * QuranTitle, leaving loading and verse opening to subclasses through loadData and openVerse.
 * loadData runs from onViewCreated and again from reload. Subclasses fill mAdapter.items, and its
 * setter refreshes the list. A tap on a row and a tap on the last-read header both end in
 * openVerse with a list index and a verse to skip to. The progress bar helpers check destroyed
 * before touching the view, and a TickChangedEvent redraws rows so the read counts stay current.
 */
package com.my.ie.muslim.widget.common.quran

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.prayer.modules.feature.quran.ColorIds
import app.prayer.modules.feature.quran.LayoutIds
import app.prayer.modules.feature.quran.ViewIds
import app.data.quran.ChapterReadPrefs
import app.event.changed.TickChangedEvent
import app.ui.loadfailure.LoadFailureHelper
import app.ui.loadfailure.Reloader
import app.reader.ReaderShellFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseQuranFragment : ReaderShellFragment(), Reloader {

    protected lateinit var lastReadTv: TextView
    protected lateinit var lastReadArabic: TextView
    protected lateinit var quranFont: ArabicTypefaceHelper
    protected lateinit var chapterReadPrefs: ChapterReadPrefs
    protected lateinit var lastReadView: View

    protected lateinit var mAdapter: QuranAdapter
    protected lateinit var reloadHelper: LoadFailureHelper

    /**
     * Expected to fill mAdapter.items; it runs from onViewCreated, after the views and
     * reloadHelper exist, and again on each reload.
     */
    protected abstract fun loadData()

    override fun dismissProgress() {
        // requireView throws when there is no view, so the destroyed guard returns before reaching
        // it.
        if (destroyed) {
            return
        }
        requireView().findViewById<View>(ViewIds.progressBar).visibility = View.GONE
    }

    protected open fun showProgressBar() {
        if (destroyed) {
            return
        }
        requireView().findViewById<View>(ViewIds.progressBar).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Registered before inflation and paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)

        val view = inflater.inflate(LayoutIds.fragment_chapter, container, false)

        quranFont = ArabicTypefaceHelper(context!!)

        lastReadView = view.findViewById(ViewIds.lastRead)

        lastReadView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Looks for the chapter whose title equals the saved last-read title and opens it
                // at chapterNumber - 1, e.g. chapter 2 opens at index 1, which matches the row
                // only when items are in chapter order; with no items or no match nothing opens.
                val items = mAdapter.items ?: return

                val lastRead = mGeneralStorage.lastReadQuran
                for (chapter in items) {
                    if (chapter.title == lastRead) {
                        val position = chapter.chapterNumber - 1
                        openVerse(mAdapter.items, v, position, mGeneralStorage.lastReadVerse)
                        return
                    }
                }
            }
        })

        lastReadTv = view.findViewById(ViewIds.tv_lastRead)
        lastReadArabic = view.findViewById(ViewIds.quran_item_arabic)

        val listView = view.findViewById<ListView>(ViewIds.quran_list)
        mAdapter = QuranAdapter(activity!!)
        listView.adapter = mAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, v: View, i: Int, l: Long) {

                val items: List<QuranTitle>?
                val skipTo: Int

                // With jump-to-last-read on, row i asks for the saved verse of chapter i + 1, so
                // the first row asks for chapter 1; otherwise the chapter opens at verse 0.
                if (mGeneralStorage.isJumpToLastRead) {
                    items = mAdapter.items
                    skipTo = mGeneralStorage.getLastReadVerseFor(i + 1)

                } else {
                    items = mAdapter.items
                    skipTo = 0
                }

                // the fragment's root view is handed on, not the clicked row
                openVerse(items, view, i, skipTo)
                val key = mAdapter.items!![i]

            }
        }

        return view
    }

    protected abstract fun openVerse(items: List<QuranTitle>?, v: View, index: Int, skipTo: Int)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reloadHelper is set up before the first loadData, and its reload callback leads back to
        // loadData.
        reloadHelper = LoadFailureHelper(this)
        reloadHelper.setReloader(this)

        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onCreateView builds the adapter, so getView can read
        // per-chapter read counts.
        chapterReadPrefs = ChapterReadPrefs(context!!)
    }

    /**
     * A null or empty collection leaves the progress bar visible.
     */
    protected open fun hideProgressBarIfNotEmpty(items: Collection<*>?) {
        if (destroyed) {
            return
        }

        if (!items.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.progressBar).visibility = View.GONE
        }
    }

    override fun reload() {
        loadData()
    }

    override fun isEmpty(): Boolean {
        // A list that has not been loaded yet counts as empty, the same as a loaded empty list.
        return if (mAdapter.items == null) true else mAdapter.items!!.isEmpty()
    }

    /**
     * Recycles rows by keeping a ViewHolder in each row's tag, so findViewById runs only when a
     * row is first inflated.
     */
    inner class QuranAdapter(private val context: Context) : BaseAdapter() {
        var items: List<QuranTitle>? = null
            set(items) {
                field = items
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            return if (null == items) 0 else items!!.size
        }

        override fun getItem(i: Int): QuranTitle {
            return items!![i]
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(LayoutIds.quran_item, viewGroup, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }

            // Even rows are white and odd rows use the item background colour, giving alternating
            // stripes.
            view.setBackgroundColor(if (i % 2 == 0) Color.WHITE else ContextCompat.getColor(context, ColorIds.quran_item_bg_color))

            val item = getItem(i)
            holder.latinTv.text = item.title
            holder.indexTv.text = item.chapterNumber.toString()

            val arabicText = quranFont.applyArabicTypeface(SpannableString(item.description))
            holder.arabicTv.text = arabicText

            // The read count from chapterReadPrefs is shown against the chapter's verse count,
            // giving text such as "Title (3/7)".
            val readCount = chapterReadPrefs.getChapterRead(item.chapterNumber)
            val verseCount = item.verseCount.toString()

            // lang 0 shows romaji, 1 the translation and 2 the Arabic title, and any other value
            // falls back to romaji.
            val title = when (mGeneralStorage.lang) {
                0 -> item.romaji
                1 -> item.translation
                2 -> item.arabic
                else -> item.romaji
            }
            holder.englishTv.text = "$title ($readCount/$verseCount)"

            return view
        }

        inner class ViewHolder(contentView: View) {
            init {
                contentView.findViewById<ProgressBar>(ViewIds.progress)
            }

            val latinTv: TextView = contentView.findViewById(ViewIds.quran_item_latin)
            val indexTv: TextView = contentView.findViewById(ViewIds.quran_item_index)
            val englishTv: TextView = contentView.findViewById(ViewIds.quran_item_english)
            val arabicTv: TextView = contentView.findViewById(ViewIds.quran_item_arabic)

        }
    }

    @Subscribe
    fun onEvent(event: TickChangedEvent) {
        // Redraws every row so the read counts from chapterReadPrefs refresh.
        mAdapter.notifyDataSetChanged()
    }
}
