/*
 * Hosts one Quran title at a time in the reader: a QuranDetailFragment for the verses, an optional
 * QuranPlayerFragment bar, a side drawer menu and a darkening overlay. onCreateView registers on
 * EventBus, reads the title list from the arguments and builds the drawer menu. onViewCreated then
 * shows the title at the base fragment's page index and the verse from the arguments. Page moves,
 * picker choices and playNextTitle all stop the shared QuranPlayer, change pageIndex and rebuild
 * the detail fragment and player bar through showTitleAndPlayer. The playerShown flag tracks
 * whether the bar is attached and drives back handling, the play toggle and playerHeight.
 */
package com.my.ie.muslim.widget.common.quran

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import app.common.TerminalLauncher
import app.prefs.PrayPrefs
import app.util.DisplayUtil
import app.module.base.quran.main.R
import app.ui.bottommenu.LanguageSelectionListener
import app.ui.bottommenu.VerseSelectable
import app.event.changed.FavouriteChangedEvent
import app.event.changed.NoteChangedEvent
import app.event.changed.TickChangedEvent
import app.reader.ReaderBaseFragment
import app.reader.ReaderMenuFragment
import com.my.ie.common.base.BaseTerminalActivity
import com.my.ie.common.base.ProgressCallback
import com.my.ie.core.AppIds
import com.my.ie.muslim.widget.common.quran.menu.PlayerHiddenEvent
import com.my.ie.muslim.widget.common.quran.menu.QuranMenu
import com.my.ie.muslim.widget.common.quran.player.QuranPlayerFragment
import com.my.ie.muslim.widget.component.QuranPlayer
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import me.yokeyword.fragmentation.anim.ReverseVerticalAnimator
import net.simonvt.menudrawer.DraggableDrawer
import net.simonvt.menudrawer.MenuDrawer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuranReaderFragment : ReaderMenuFragment(), VerseSelectable, LanguageSelectionListener, ProgressCallback {

    /**
     * Set by readTitleArgs in onCreateView; being lateinit, it throws if read earlier.
     */
    private lateinit var mTitleData: List<QuranTitle>
    /**
     * Replaced on every title change, and null only before the first showTitleAndPlayer.
     */
    private var detailFragment: QuranDetailFragment? = null
    private var drawer: DraggableDrawer? = null
    private var blurView: View? = null
    /**
     * Created in setupMenu; the event handlers below dereference it with !!, so they rely on
     * onCreateView having run.
     */
    private var menuController: QuranMenu? = null
    /**
     * True while the bar is attached to player_placeholder; showPlayer and hidePlayer keep it in
     * step.
     */
    private var playerShown: Boolean = false
    /**
     * Built for the current title by showTitleAndPlayer but attached only by showPlayer.
     */
    private var playerBar: QuranPlayerFragment? = null

    /**
     * Reads pageIndex on every access, so it reflects the latest setPageIndex.
     */
    private val currentIndex: Int
        get() = getCurrentIndex(this)

    override fun getTitle(): QuranTitle = mTitleData[currentIndex]

    override fun getItems(): List<Any> = mTitleData

    override fun isListEnabled(): Boolean = false

    override fun getMenuResId(): Int = R.menu.quran

    val playerHeight: Int
        get() {
            // Is 0 while the bar is hidden, so layout code can add it without checking.
            return if (playerShown)
                return playerBar!!.getViewHeight()
            else
                return 0
        }

    companion object {
        /**
         * Argument key for the verse to open at, written by createArguments and read in
         * onViewCreated.
         */
        private val verseKey = "verse"

        private fun getPrefs(h: QuranReaderFragment): PrayPrefs {
            return h.mGeneralStorage
        }

        private fun getCurrentIndex(h: QuranReaderFragment): Int {
            return h.pageIndex
        }

        private fun getTitleList(h: QuranReaderFragment): List<QuranTitle> {
            return h.mTitleData
        }

        private fun getDetailFragment(h: QuranReaderFragment): QuranDetailFragment? {
            return h.detailFragment
        }

        fun getVerseKey(): String {
            return verseKey
        }

        /**
         * Starts from the base reader arguments in the default mode, then adds the starting verse
         * and the caller tag. Each new detail fragment later receives that caller tag.
         */
        fun createArguments(list: List<QuranTitle>, index: Int, verse: Int, from: String): Bundle {

            val rst = ReaderBaseFragment.COMPANION.createArguments(list, index, ReaderBaseFragment.COMPANION.getMODE_DEFAULT())
            rst.putInt(getVerseKey(), verse)
            rst.putString(QuranListFragment.getExtraFrom(), from)
            return rst
        }
    }

    /**
     * Builds a new detail fragment and a new player bar for each title. Because playerBar is
     * replaced here, hidePlayer and showPlayer always act on the bar of the current title.
     */
    private fun showTitleAndPlayer(title: QuranTitle, verse: Int, isAutoPlay: Boolean) {
        (activity as BaseTerminalActivity).setTitleBarView(createTitleBarView(title.title))
        // getPositionFlag tells the detail fragment whether this title is the first or the last.
        val positionFlag = getPositionFlag(pageIndex)
        detailFragment = QuranDetailFragment.newInstance(title, verse, positionFlag, arguments?.getString(QuranListFragment.getExtraFrom()), isAutoPlay)
        playerBar = QuranPlayerFragment.newInstance(title)
        // Only the detail fragment goes into quranHolder here; the new bar waits for showPlayer.
        val trx = childFragmentManager.beginTransaction()
        trx.replace(R.id.quranHolder, detailFragment!!)
        trx.commit()
        updateNavButtons()
    }

    private fun setupMenu(drawer: MenuDrawer) {
        // In right-to-left layouts, the drawer is placed on the left side: the layout puts it at
        // the "end", which MenuDrawer resolves by layout direction (it offers no public setter).
        menuController = QuranMenu(this, drawer, mTitleData)
        // The annotation toggle is saved in the prefs and also switches auto play on the current
        // detail fragment, if there is one.
        menuController!!.setAnnotationListener(mGeneralStorage.isAnnotation,
                object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                        getPrefs(this@QuranReaderFragment).setAnnotation(isChecked)
                        if (getDetailFragment(this@QuranReaderFragment) != null) {
                            getDetailFragment(this@QuranReaderFragment)!!.setAutoPlay(isChecked)
                        }
                    }
                })
    }

    private fun createTitleBarView(title: String): View {
        val titleBar = activity as BaseTerminalActivity
        val parent = titleBar.findViewById<ViewGroup>(AppIds.terminal_toolbar_content)
        // Inflated with attachToRoot false, so the toolbar content group only supplies layout
        // params.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_title_bar_title_quran, parent, false)
        (v.findViewById<View>(R.id.titleTv) as TextView).text = title
        v.setOnClickListener(View.OnClickListener {
            // With an empty title list, the picker is never opened.
            if (getTitleList(this@QuranReaderFragment).isEmpty()) {
                return@OnClickListener
            }
            // The picker opens at the current title and at the detail fragment's first visible
            // position; the !! requires a title to have been shown.
            val dialog = QuranPickerDialog(context!!, getTitleList(this@QuranReaderFragment))
            dialog.showChapterPicker(object : QuranPickerDialog.OnQuranPickedListener {
                override fun onPicked(position: Int, selectedVerse: Int) {
                    // selectTitle either scrolls within the current title or switches to the
                    // picked one.
                    selectTitle(position, selectedVerse)
                }
            }, getCurrentIndex(this@QuranReaderFragment), getDetailFragment(this@QuranReaderFragment)!!.getFirstVisiblePosition())
        })
        return v
    }

    /**
     * The first check wins, so with a single title, position 0 gives 1. With 5 titles, position 4
     * gives 2 and position 2 gives 0.
     */
    private fun getPositionFlag(position: Int): Int {
        log("getFlag: " + position + "," + getItems().size)
        // 1: first page, 2: last page, 0: any other page
        return if (position == 0) 1 else if (position == getItems().size - 1) 2 else 0
    }

    private fun readTitleArgs() {
        val args = arguments
        // The title list argument is required. If it is missing, the cast fails and the view
        // cannot be created.
        mTitleData = args?.getSerializable(ReaderBaseFragment.COMPANION.getEXTRA_DATA_KEY()) as List<QuranTitle>
    }


    /**
     * Stops the shared player first, then detaches the bar; hidePlayer requires playerBar to be
     * set.
     */
    private fun stopPlayer() {
        QuranPlayer.getInstance().stop()
        hidePlayer()
    }

    override fun onBackPressedSupport(): Boolean {
        // While the player bar is shown, back only hides it and consumes the event.
        if (playerShown) {
            hidePlayer()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // MODE_HORIZONTAL maps to DefaultVerticalAnimator and MODE_REVERSE to
        // ReverseVerticalAnimator; any other mode uses the base animator.
        if (animMode == ReaderBaseFragment.COMPANION.getMODE_HORIZONTAL()) return DefaultVerticalAnimator() else if (animMode == ReaderBaseFragment.COMPANION.getMODE_REVERSE()) return ReverseVerticalAnimator()
        return super.onCreateFragmentAnimator()
    }

    override fun showNextPage() {
        // On the last title nothing happens: with 5 titles, pageIndex 4 fails 5 < 5.
        if (pageIndex + 1 < getItems().size) {
            // Stops the current verse and the shared player before switching pages, so audio from
            // the old title does not carry on. The new page opens at verse 0 without auto play.
            detailFragment?.stopCurrent()
            stopPlayer()
            setPageIndex(pageIndex + 1)
            showTitleAndPlayer(getTitle(), 0, false)
        }
    }

    override fun showPreviousPage() {
        if (pageIndex > 0) {
            // Same as showNextPage. Page 0 has no previous page, so nothing happens there.
            detailFragment?.stopCurrent()
            stopPlayer()
            setPageIndex(pageIndex - 1)
            showTitleAndPlayer(getTitle(), 0, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in onCreateView, so a recreated view registers again without a
        // duplicate subscriber.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        val v = inflater.inflate(R.layout.fragment_quran_detail, container, false)
        // The same drawer view is cast twice: as DraggableDrawer for the state callbacks here, and
        // as MenuDrawer for setupMenu.
        drawer =  v.findViewById<View>(R.id.drawer) as DraggableDrawer
        drawer!!.setOnDrawerStateChangeListener(object : MenuDrawer.OnDrawerStateChangeListener {
            override fun onDrawerStateChange(oldState: Int, newState: Int) {
                if (newState != oldState) {
                    // Opening the drawer hides the player bar. Repeated callbacks with the same
                    // state are ignored.
                    if (newState == MenuDrawer.STATE_OPEN) {
                        hidePlayer()
                    }
                }
            }

            override fun onDrawerSlide(openRatio: Float, offsetPixels: Int) {

            }
        })
        // The overlay that onProgress darkens. onViewCreated calls onProgress, so it must be found
        // here first.
        blurView = v.findViewById(R.id.blury)
        // Must run before setupMenu and onViewCreated, because both read mTitleData through
        // QuranMenu and the title getter.
        readTitleArgs()
        setupMenu(v.findViewById<View>(R.id.drawer) as MenuDrawer)
        return v
    }


    /* Translation buttons */

    override fun onAlpha(value: Float) {
        // The slider value becomes the verse text size. Before a title is shown, it is dropped.
        detailFragment?.setTextSize(value)
    }

    override fun onLanguageSelected(language: Int) {
        // Dropped if no detail fragment exists yet.
        detailFragment?.loadTranslation(language)
    }


    /* View Init */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var position = 0
        val bundle = arguments
        if (bundle != null) {
            // If no verse argument is given, the page starts at verse 0.
            position = bundle.getInt(verseKey, 0)
        }
        // This is where detailFragment and playerBar first get values, opening at the argument
        // verse without auto play.
        showTitleAndPlayer(getTitle(), position, false)
        // The saved brightness applies again when the reader opens.
        onProgress(mGeneralStorage.brightChange)
    }


    /* Interface Implements */

    override fun onProgress(value: Float) {
        log("change: $value")
        // The overlay darkens to at most half opacity. A progress of 1.0 gives alpha 0.5 on black.
        blurView!!.setBackgroundColor(Color.parseColor(DisplayUtil.addAlpha("#000000", (value * 0.5f).toDouble())))
    }

    override fun onVerseSelected(position: Int) {
        // Position is a 0-based list index.
        detailFragment?.scrollToItem(position)
    }

    fun selectTitle(position: Int, selectedVerse: Int) {
        if (pageIndex == position) {
            // Verse numbers from the picker start at 1, but list positions start at 0. Verse 1
            // scrolls to item 0.
            detailFragment?.scrollToItem(selectedVerse - 1)
        } else {
            // The page index is set first, so the stop and rebuild that follow target the newly
            // picked title.
            setPageIndex(position)
            stopPlayer()
            // pageIndex was just set to position, so this title is the same one getTitle would
            // return.
            showTitleAndPlayer(getTitleList(this)!![position], selectedVerse, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item toggles the drawer, whichever was chosen, and the event is always
        // reported as handled.
        drawer!!.toggleMenu(true)
        return true
    }

    /**
     * Opens the theme settings as a separate terminal screen with no arguments.
     */
    override fun onThemeClick() {
        (TerminalLauncher.Companion).launch(context!!, QuranThemeFragment::class.java, null)
    }

    override fun onPlayClick() {
        // Flips between showing and hiding the bar based on playerShown.
        if (playerShown) {
            hidePlayer()
        } else {
            showPlayer()
        }
    }

    fun hidePlayer() {
        // The flag is cleared before the bar is removed, so onBackPressed stops consuming back
        // right away.
        playerShown = false
        val trx = childFragmentManager.beginTransaction()
        // TRANSIT_FRAGMENT_CLOSE animates the bar's removal.
        trx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        trx.remove(playerBar!!)
        trx.commit()
    }

    fun showPlayer() {
        // Set before the transaction; a failed commit is only printed and leaves the flag true.
        playerShown = true
        try {
            val trx = childFragmentManager.beginTransaction()
            // replace swaps out any bar already in the placeholder, so showing twice still leaves
            // one bar.
            trx.replace(R.id.player_placeholder, playerBar!!)
            trx.commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun playNextTitle() {
        if (pageIndex + 1 < getItems().size) {
            // Stops the current verse and the shared player, the same order as showNextPage.
            detailFragment?.stopCurrent()
            stopPlayer()
            setPageIndex(pageIndex + 1)
            // Unlike showNextPage, this starts the next title playing at once. On the last title
            // it does nothing.
            showTitleAndPlayer(getTitle(), 0, true)
        }
    }

    fun playNextVerse() {
        detailFragment?.playNextVerse()
    }

    /**
     * False when no detail fragment exists; otherwise whatever the detail fragment reports.
     */
    fun togglePlayPause(): Boolean = detailFragment?.togglePlayPause() ?: false

    fun playPreviousVerse() {
        detailFragment?.playPreviousVerse()
    }


    /* Event BUS */

    @Subscribe
    fun onHidePlayerEvent(event: PlayerHiddenEvent) {
        // Lets other components close the bar by posting PlayerHiddenEvent.
        hidePlayer()
    }

    @Subscribe
    fun onItemStatusChangeEvent(event: Any) {
        if (event is FavouriteChangedEvent) {
            menuController!!.refreshFavourites(event.item)
        }
        if (event is NoteChangedEvent) {
            menuController!!.refreshNotes(event.item)
        }
        if (event is TickChangedEvent) {
            menuController!!.refreshReads(event.item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared QuranPlayer is destroyed with the fragment, while page changes only stop it.
        QuranPlayer.getInstance().destroy()
    }
}
