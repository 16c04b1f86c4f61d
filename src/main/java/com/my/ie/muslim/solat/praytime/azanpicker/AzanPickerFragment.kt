/*
 * Builds a list of adhan sounds for one prayer time and stores the user's choice in
 * AzanSoundPreferences. It loads the rows from the database and puts fixed "none" and "silence"
 * rows first, so rows 0 and 1 always mean those states. Each row can preview its sound or be
 * picked. A remote sound is downloaded before it is stored. After each pick, the fragment rebinds
 * to the adhan service and posts a PraySoundEvent.
 */
package com.my.ie.muslim.solat.praytime.azanpicker

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.activeandroid.query.Select
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.praytime.AzanSound
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences
import com.my.ie.muslim.solat.praytime.AzanSounds
import com.my.ie.muslim.solat.praytime.AzhanService
import com.my.ie.muslim.solat.praytime.IRemoteService
import com.my.ie.muslim.solat.praytime.PraySoundEvent
import app.prayer.R
import app.prayer.util.AzanPaths
import app.util.DisplayUtil
import org.greenrobot.eventbus.EventBus

/**
 * Base fragment for choosing the adhan sound of a prayer time.
 *
 * Sound state per prayer key, carried as [AzanSoundPreferences.getSoundState]:
 *  - 0  -> none
 *  - 1  -> silence
 *  - [CUSTOM_SOUND_STATE] -> a sound whose path is stored with [AzanSoundPreferences.getReminderPath]
 *
 * The reminder time can only be changed while the state is not 0.
 */
abstract class AzanPickerFragment : AzanPreviewFragment() {

    /**
     * Child index in listContainer of the row that shows the tick, or -1 when no row has it; it
     * matches the list index only because listContainer holds nothing but these rows.
     */
    var tickedIndex = -1
    /**
     * Child index of the row whose preview is playing, or -1; resetPlayIcon uses it to restore
     * that row's play icon.
     */
    var playingIndex = -1
    lateinit var praySound: AzanSoundPreferences
    private var connection: ServiceConnection? = null

    abstract val listContainer: ViewGroup
    abstract val remindView: TextView

    abstract val initialDelay: Long

    abstract val backDelay: Long

    open val itemLayout: Int
        get() = R.layout.item_adhan_sound

    open fun isSubuh(key: String): Boolean =
        "subuh" == key

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val ANIMATION_STAGGER = 30L
        private const val SLIDE_OFFSET_DP = 60f

        private class CancelOnDismiss(private val task: BaseDownloadTask) : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {
                // Pauses the download when the progress dialog closes, whether by completion,
                // error or the user; a finished task is no longer running, so nothing happens
                // then.
                if (task.isRunning) task.pause()
            }
        }

        class AzhanConnection(private val entity: PrayTimeEntity) : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                // Asks the service to play the sound for this prayer's key once the binding is
                // live.
                IRemoteService.Stub.asInterface(iBinder).playSound(entity.key)
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
            }
        }

        private const val CUSTOM_SOUND_STATE = 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        praySound = AzanSoundPreferences(context)
        // The prayer entity must be passed as the "entity" argument; the list is built after
        // initialDelay on the main thread so it does not run during the fragment's entry.
        val entity = arguments?.getSerializable("entity") as PrayTimeEntity
        bindReminder(entity)
        Handler().postDelayed({ populateList(entity) }, initialDelay)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the single service binding held by bindRemote, if one was ever made.
        connection?.let { context?.unbindService(it) }
    }

    override fun onBackPressedSupport(): Boolean {
        if (activity is HomeCallback) {
            // Consumes the back press and notifies the host a third of backDelay later, e.g. 100
            // ms when backDelay is 300.
            Handler().postDelayed({ (activity as HomeCallback).onPickerBack(this) }, backDelay / 3)
            return true
        }
        return super.onBackPressedSupport()
    }

    private fun bindReminder(entity: PrayTimeEntity) {
        val labels = resources.getStringArray(R.array.remind_time)
        val values = AzanSound.getReminderOffsets()
        // The label array and the offset list are read in parallel, so they must stay in the same
        // order and length; the stored mode is expected to be one of the offsets.
        remindView.text = labels[values.indexOf(praySound.getReminderMode(entity.key))]
        remindView.setOnClickListener {
            if (remindView.isEnabled) {
                val selected = AzanSound.getReminderOffsets()
                    .indexOf(praySound.getReminderMode(entity.key))
                AlertDialog.Builder(context)
                    .setSingleChoiceItems(R.array.remind_time, selected) { dialog, which ->
                        praySound.setReminderMode(entity.key, AzanSound.getReminderOffsets()[which])
                        remindView.text = resources.getStringArray(R.array.remind_time)[which]
                        dialog.dismiss()
                    }
                    .show()
            }
        }
        // State 0 ("none") disables the reminder picker; silence and custom sounds keep it
        // enabled.
        remindView.isEnabled = praySound.getSoundState(entity.key) != 0
    }

    private fun downloadAzan(url: String, path: String, onComplete: Runnable) {
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(R.string.loading)
            .setView(layoutInflater.inflate(R.layout.dialog_azan_download, null, false))
            .show()
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
        dialog.setTitle(R.string.loading)
        dialog.show()

        val task = FileDownloader.getImpl().create(url)
        task.setPath(path)
        task.setListener(object : FileDownloadListener() {
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                log("azanload: paused")
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                log("azanload: pending")
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // Percent of bytes received, e.g. 512 of 2048 gives 25.
                progressBar?.setProgress(((soFarBytes / totalBytes.toFloat()) * 100f).toInt())
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                dialog.dismiss()
                log("azanload: error")
            }

            override fun completed(task: BaseDownloadTask) {
                dialog.dismiss()
                // The caller's storing and re-ticking run only on success; on error or warn the
                // dialog just closes and the previous selection stays.
                onComplete.run()
                log("azanload: complete")
            }

            override fun warn(task: BaseDownloadTask) {
                dialog.dismiss()
                log("azanload: warn")
            }
        })
        task.start()
        // The dismiss listener ties the dialog's life to the task, so closing the dialog stops the
        // transfer.
        dialog.setOnDismissListener(CancelOnDismiss(task))
    }

    private fun isSoundSelected(key: String, item: String, position: Int): Boolean {
        when (position) {
            // Positions 0 and 1 are the rows loadSounds inserts first, so the row position alone
            // selects the "none" or "silence" state.
            0 -> if (praySound.getSoundState(key) == 0) return true   // none
            1 -> if (praySound.getSoundState(key) == 1) return true   // silence
            else -> if (praySound.getSoundState(key) == CUSTOM_SOUND_STATE &&
                item == praySound.getReminderPath(key)
            ) return true
        }
        return false
    }

    private fun selectSound(key: String, item: AzanSound, entity: PrayTimeEntity, v: View, position: Int) {
        val url = item.playUrl
        // A URL starting with "http" is downloaded into the azan directory first; any other value
        // is stored as the path as is.
        if (url.startsWith("http")) {
            val path = AzanPaths.getAzanDirectory(context) + AzanPaths.getFileName(url)
            downloadAzan(url, path, Runnable {
                // Saving the local path on the database row lets later loads find the downloaded
                // file.
                item.path = path
                item.save()
                praySound.setSoundLevel(key, CUSTOM_SOUND_STATE)
                praySound.setReminderPath(key, path)
                bindRemote(entity)
                EventBus.getDefault().post(PraySoundEvent(entity))
                // The old tick is cleared and the new one set only after the download completes,
                // so a failed download leaves the tick unchanged.
                val oldTick = listContainer.getChildAt(tickedIndex)
                oldTick?.findViewById<View>(R.id.adhan_sound_tick)?.visibility = View.GONE
                val newTick = v.findViewById<View>(R.id.adhan_sound_tick)!!
                newTick.visibility = View.VISIBLE
                tickedIndex = position
            })
        } else {
            praySound.setSoundLevel(key, CUSTOM_SOUND_STATE)
            praySound.setReminderPath(key, url)
            bindRemote(entity)
            EventBus.getDefault().post(PraySoundEvent(entity))
            val oldTick = listContainer.getChildAt(tickedIndex)
            oldTick?.findViewById<View>(R.id.adhan_sound_tick)?.visibility = View.GONE
            val newTick = v.findViewById<View>(R.id.adhan_sound_tick)!!
            newTick.visibility = View.VISIBLE
            tickedIndex = position
        }
    }

    private fun populateList(entity: PrayTimeEntity) {
        val context = this.context ?: return
        val key = entity.key
        for ((index, item) in loadSounds(key).withIndex()) {
            val view = LayoutInflater
                .from(context)
                .inflate(itemLayout, listContainer, false)

            // The none and silence rows carry marker names that map to localized titles and their
            // own icons; every other row shows its stored name.
            val title = when (item.name) {
                AzanSound.getNoneName() -> context.getString(R.string.none)
                AzanSound.getSilenceName() -> context.getString(R.string.silence)
                else -> item.name
            }
            view.findViewById<TextView>(R.id.adhan_sound_title)!!.text = title

            val iconRes = when (item.name) {
                AzanSound.getNoneName() -> R.drawable.ic_disable_dark
                AzanSound.getSilenceName() -> R.drawable.ic_sound_off_gray
                else -> R.drawable.ic_sound_on
            }
            view.findViewById<ImageView>(R.id.adhan_sound_icon)!!.setImageResource(iconRes)

            view.findViewById<View>(R.id.adhan_play)!!.visibility =
                if (item.hasSound()) View.VISIBLE else View.GONE
            // A row shows the pause icon when its URL is the one the preview player is currently
            // on.
            view.findViewById<ImageView>(R.id.adhan_play)!!.setImageResource(
                if (currentUrl == item.playUrl) R.drawable.ic_azan_pause else R.drawable.ic_azan_play
            )

            val isSelected = isSoundSelected(entity.key, item.playUrl, index)
            if (isSelected) tickedIndex = index
            view.findViewById<View>(R.id.adhan_sound_tick)!!.visibility =
                if (isSelected) View.VISIBLE else View.GONE

            val position = index
            view.findViewById<View>(R.id.adhan_play)!!.setOnClickListener {
                // Only one preview plays at a time, so the previously playing row gets its play
                // icon back before toggling this one.
                resetPlayIcon(playingIndex)
                val success = togglePlay(item.playUrl)
                playingIndex = if (success) position else -1
                view.findViewById<ImageView>(R.id.adhan_play)!!.setImageResource(
                    if (success) R.drawable.ic_azan_pause else R.drawable.ic_azan_play
                )
            }

            // Rows 0 and 1 update the state, service and tick right here; other rows hand off to
            // selectSound, which sets tickedIndex itself, possibly only after a download.
            view.findViewById<View>(R.id.rootView)!!.setOnClickListener {
                when (position) {
                    0 -> {
                        praySound.setSoundLevel(key, 0)
                        bindRemote(entity)
                        EventBus.getDefault().post(PraySoundEvent(entity))
                        if (tickedIndex >= 0) {
                            listContainer.getChildAt(tickedIndex)
                                ?.findViewById<View>(R.id.adhan_sound_tick)?.visibility = View.GONE
                        }
                        val tick = view.findViewById<View>(R.id.adhan_sound_tick)!!
                        tick.visibility = View.VISIBLE
                        // "None" disables the reminder picker, matching the rule in bindReminder.
                        remindView.isEnabled = false
                    }
                    1 -> {
                        praySound.setSoundLevel(key, 1)
                        bindRemote(entity)
                        EventBus.getDefault().post(PraySoundEvent(entity))
                        if (tickedIndex >= 0) {
                            listContainer.getChildAt(tickedIndex)
                                ?.findViewById<View>(R.id.adhan_sound_tick)?.visibility = View.GONE
                        }
                        val tick = view.findViewById<View>(R.id.adhan_sound_tick)!!
                        tick.visibility = View.VISIBLE
                        remindView.isEnabled = true
                    }
                    else -> {
                        selectSound(key, item, entity, view, position)
                        remindView.isEnabled = true
                        return@setOnClickListener
                    }
                }
                tickedIndex = position
            }

            // Each row slides in from 60 dp to the right and fades in, staggered by index, e.g.
            // the fourth row (index 3) starts after 90 ms.
            view.translationX = DisplayUtil.dpToPx(context, SLIDE_OFFSET_DP)
            view.alpha = 0f
            view.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(index * ANIMATION_STAGGER)
                .start()

            listContainer.addView(view)
        }
    }

    private fun loadSounds(key: String): MutableList<AzanSound> {
        // Subuh keys get the Subuh sound type and all others the regular adhan type; isSubuh
        // compares the key with the literal "subuh".
        val sounds = Select().from(AzanSound::class.java)
            .where(
                "type = ?",
                if (isSubuh(key)) AzanSound.getSubuhType() else AzanSound.getAdhanType()
            )
            .execute<AzanSound>()
        // Reverses the order the query returned before the fixed rows are put in front.
        sounds.reverse()

        for (item in sounds) {
            // The built-in "Adhan" row is renamed and pointed at a bundled asset; if that asset is
            // missing, continue leaves the row renamed but with its stored path unchanged.
            if ("Adhan" == item.name) {
                val subuhItem = item.type == AzanSound.getSubuhType()
                item.name = "Adhan (Default)"
                if (subuhItem) {
                    if (!AzanSounds.helper.isSuruqAssetPresent(context!!)) continue
                    item.path = "assets://" + AzanSounds.helper.suruqSoundName
                } else {
                    if (!AzanSounds.helper.isAzanAssetPresent(context!!)) continue
                    item.path = "assets://" + AzanSounds.helper.azanSoundName
                }
            } else {
                log("item.name: ${item.name}")
                // Other names drop the "Adzan " prefix and are wrapped, e.g. "Adzan Makkah"
                // becomes "Adhan (Makkah)".
                item.name = "Adhan (" + item.name.replace("Adzan ", "") + ")"
            }
        }

        // Silence goes in first and then None goes in front of it, so None ends at index 0 and
        // Silence at index 1, which the click and tick logic rely on.
        sounds.add(0, AzanSound(AzanSound.getSilenceName(), "", 0))
        sounds.add(0, AzanSound(AzanSound.getNoneName(), "", 0))
        return sounds
    }

    private fun resetPlayIcon(oldPlayingIndex: Int) {
        if (oldPlayingIndex >= 0) {
            // Assumes the row at the old index still exists in listContainer.
            listContainer.getChildAt(oldPlayingIndex)!!
                .findViewById<ImageView>(R.id.adhan_play)!!
                .setImageResource(R.drawable.ic_azan_play)
        }
    }

    private fun bindRemote(entity: PrayTimeEntity) {
        // Returns without binding once the fragment's `destroyed` flag is set.
        if (destroyed) return
        val serviceIntent = Intent(context, AzhanService.companion.serviceClass)
        // The previous selection's connection is let go; the fragment holds one at a time and
        // lets it go when destroyed.
        connection?.let { context?.unbindService(it) }
        val connection = AzhanConnection(entity)
        this.connection = connection
        // Flags 0 omit BIND_AUTO_CREATE, so the connection only comes up, and the sound only
        // plays, if the service is already running.
        context?.bindService(serviceIntent, connection, 0)
    }
}
