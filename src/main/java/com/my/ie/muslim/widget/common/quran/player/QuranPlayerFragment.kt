/*
 * Shows a player bar for a Quran reader, with playback buttons, a loop counter, a progress slider
 * and a volume slider. Button taps go to the enclosing QuranReaderFragment, the progress slider
 * seeks through QuranSeekListener, and the volume slider writes the music stream directly.
 * EventBus events keep the time labels, progress and play icon current. A settings observer moves
 * the volume slider when the volume changes elsewhere. What onViewCreated registers, onDestroyView
 * unregisters.
 */
package com.my.ie.muslim.widget.common.quran.player

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import app.util.DisplayUtil
import com.app.core.widget.res.R
import com.my.ie.common.base.BaseFragment
import com.my.ie.muslim.widget.common.quran.QuranReaderFragment
import com.my.ie.muslim.widget.common.quran.QuranTitle
import com.my.ie.muslim.widget.component.QuranPauseEvent
import com.my.ie.muslim.widget.component.PlaybackProgress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuranPlayerFragment : BaseFragment() {

    /**
     * The reader that holds this bar (a QuranReaderFragment); every control acts through it.
     */
    var readerFragment: QuranReaderFragment? = null
        private set

    /**
     * Assigned in onViewCreated; the volume observer and the volume slider listener both read it,
     * so neither may run before that.
     */
    lateinit var audioManager: AudioManager

    /**
     * Title passed in through the newInstance arguments and shown in the player title view.
     */
    private var quranTitle: QuranTitle? = null

    companion object Factory {

        /**
         * Stores the title under the "quranTitle" key, which onViewCreated reads back to fill the
         * title text.
         */
        fun newInstance(quran: QuranTitle): QuranPlayerFragment {
            val helper = QuranPlayerFragment()

            val bundle = Bundle()
            bundle.putSerializable("quranTitle", quran)
            helper.arguments = bundle

            return helper
        }
    }

    /**
     * Runs when the system music volume setting changes, for example from hardware keys, and moves
     * the volume slider to match; with no view it does nothing.
     */
    private val volumeObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            view?.findViewById<SeekBar>(R.id.volume_sb)?.progress =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * Wires one shared click listener to the buttons by id and shows the stored loop count. It
     * calls requireView, so it must run after inflation, as onViewCreated does.
     */
    private fun setupControls() {
        val listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    // The verse and close buttons act through readerFragment with safe calls, so
                    // with no reader parent those taps do nothing.
                    R.id.btn_next -> readerFragment?.playNextVerse()

                    R.id.btn_previous -> readerFragment?.playPreviousVerse()

                    // Toggles playback, and the icon shows the new state.
                    R.id.btn_play -> {
                        val btn = view?.findViewById<ImageView>(R.id.btn_play)
                        btn?.setImageResource(
                            if (readerFragment?.togglePlayPause() == true) R.drawable.ic_quran_pause else R.drawable.ic_quran_play
                        )
                    }

                    R.id.btn_loop -> {
                        // The returned count is shown as is, except 0, which shows ∞ and the loop
                        // message instead of the repeat count.
                        val times: Int = mGeneralStorage.cycleLoopTime()
                        view?.findViewById<TextView>(R.id.text_loop)?.text =
                                if (times == 0) "∞" else "$times"

                        val msg =
                                if (times == 0) Toast.makeText(context, R.string.quran_loop, Toast.LENGTH_SHORT)
                                else Toast.makeText(context, getString(R.string.quran_repeat, times), Toast.LENGTH_SHORT)
                        msg.show()
                    }

                    R.id.btn_close -> {
                        readerFragment?.hidePlayer()
                    }
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.btn_next)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_previous)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_play)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_loop)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_close)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_loop)?.setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_reciters)?.visibility = View.GONE

        val loopTimes = mGeneralStorage.getLoopTime()
        requireView().findViewById<TextView>(R.id.text_loop)?.text =
                if (loopTimes == 0) "∞" else "$loopTimes"

        // Seeks the shared player; QuranSeekListener ignores progress changes not made by the
        // user, such as those set in onQuranPlayEvent.
        requireView().findViewById<SeekBar>(R.id.progress_sb)?.setOnSeekBarChangeListener(QuranSeekListener())
    }

    /** Height of the player view, or 0 while it has no view. */
    fun getViewHeight(): Int {
        return view?.height ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        context?.contentResolver?.unregisterContentObserver(volumeObserver)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quran_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DisplayUtil.applyCardStyle(context, view)

        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume slider spans 0 to the stream's maximum and starts at the current volume.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        requireView().findViewById<SeekBar>(R.id.volume_sb)?.max = maxVolume
        requireView().findViewById<SeekBar>(R.id.volume_sb)?.progress =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        requireView().findViewById<SeekBar>(R.id.volume_sb)
                ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Only user drags set the volume. Progress set by the observer arrives
                        // with fromUser false, so it is not written back as a volume change.
                        if (fromUser) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND)
                        }
                    }
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })

        // Watches the music volume setting so that volume changes made outside this bar reach the
        // slider.
        context?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.VOLUME_MUSIC),
            false,
            volumeObserver
        )

        // readerFragment stays null unless the parent fragment is a QuranReaderFragment.
        val parent = parentFragment
        if (parent is QuranReaderFragment) readerFragment = parent

        quranTitle = arguments?.getSerializable("quranTitle") as QuranTitle?
        val titleView: TextView? = requireView().findViewById(R.id.player_title)
        titleView?.text = quranTitle?.getTitle()

        setupControls()

        // Registered after the views and controls are set up, so handlers find them in place.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onQuranPauseEvent(event: QuranPauseEvent) {
        // A pause event only resets the icon to play; the times and progress keep their last
        // values.
        view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(R.drawable.ic_quran_play)
    }

    @Subscribe
    fun onQuranPlayEvent(event: PlaybackProgress) {
        // The update is posted to the UI thread, since the event may be delivered on the thread
        // that posted it.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                if (destroyed) return

                // A duration outside 1..299999999, including 0, skips the times and progress,
                // which also keeps the division below from dividing by zero. The icon still
                // switches to pause.
                if (event.getDuration() in 1..299999999) {
                    view?.findViewById<TextView>(R.id.currentTime)?.text = event.getPositionText()
                    view?.findViewById<TextView>(R.id.totalTime)?.text = event.getDurationText()

                    // Progress is the slider max scaled by position over duration. With max 100,
                    // position 30000 and duration 120000, that gives 100 × 0.25 = 25.
                    val progress = (view?.findViewById<SeekBar>(R.id.progress_sb)?.max
                            ?: 0) * (event.getPosition().toFloat() / event.getDuration())
                    view?.findViewById<SeekBar>(R.id.progress_sb)?.progress = progress.toInt()
                }

                // Each progress event sets the pause icon, the same icon the play button shows
                // while playing.
                view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(R.drawable.ic_quran_pause)
            }
        })
    }
}
