/*
 * Drives the prayer-time panel from bus events and two timers. A granted location permission leads
 * to a LocationGrantedEvent. The handlers for PrayTimesEvent, PrayTimeFailedEvent and
 * AddressLoadedEvent redraw the panel from PrayTimeRepository. A missing permission goes through
 * requestPermissions and onRequestPermissionsResult. A present one goes through the network check
 * and a six-second loading dialog, which falls back to place selection when no PrayTimeEntity row
 * is stored. currentPrayTime is set only by showPrayTime, and the one-second countdown and the
 * sound event read it.
 */
package com.my.ie.muslim.solat.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.activeandroid.query.Select
import com.my.ie.common.base.BaseFragment
import com.my.ie.common.view.FontTextView
import com.my.ie.muslim.solat.R
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity
import com.my.ie.muslim.solat.place.PlaceConstants
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences
import com.my.ie.muslim.solat.praytime.PraySoundEvent
import com.my.ie.muslim.solat.praytime.PrayTimeRepository
import app.location.event.AddressLoadedEvent
import app.location.event.PrayTimeFailedEvent
import app.location.event.PrayTimesEvent
import app.models.EventParamKeys
import app.models.EventParamValues
import app.prayer.util.PrayerIcons
import app.prayer.util.PrayerNameFormatter
import app.prefs.PrayPrefs
import app.util.TimeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.TreeSet

/**
 * Shows the current and next prayer. Refreshes the prayer entry every minute and the countdown
 * every second, and reports loading state to a parent PrayTimeCallback when there is one.
 * EventBus registration spans onViewCreated to onDestroyView.
 */
class PrayTimeDisplayFragment : BaseFragment() {

    /**
     * Set in onViewCreated; showPrayTime reads it, so it must run after the first onViewCreated.
     */
    lateinit var praySoundStorage: AzanSoundPreferences
    /**
     * Set true by onServiceBinded and never reset in this class.
     */
    private var serviceBound: Boolean = false
    /**
     * Matched in onRequestPermissionsResult to pick out the location permission reply.
     */
    private val locationRequestCode = 1
    /**
     * Null until the first showPrayTime; after that it keeps the last shown entry, even when a
     * later reload finds none.
     */
    var currentPrayTime: PrayTimeEntity? = null
        private set

    /**
     * Replaced on each showLoadingDialog call and nulled by onPrayTimeEvent; the delayed check
     * reads whichever dialog is current when it fires.
     */
    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Bound to the looper of the thread that creates the fragment; onDestroyView removes all its
     * callbacks, which stops both update loops.
     */
    private val updateHandler = Handler()

    /**
     * Read only by the pray_time_area click handler.
     */
    var enabled: Boolean = true

    /**
     * Used after a granted permission result and from checkInternetAndRefresh; it posts on the
     * default bus and tells a parent PrayTimeCallback that loading started.
     */
    private fun requestPrayTimes() {
        EventBus.getDefault().post(LocationGrantedEvent())
        val callback = parentFragment
        if (callback is PrayTimeCallback) {
            callback.onLoadStarted()
        }
    }

    /**
     * With a network, pray times are requested from the current location and the parent is told
     * to restart its request from the stored place; without one, a toast is shown. The loading
     * dialog opens in both cases.
     */
    private fun checkInternetAndRefresh() {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any non-null activeNetworkInfo counts as connected; whether the network reaches the
        // internet is not checked.
        if (cm.activeNetworkInfo != null) {
            requestPrayTimes()
            val callback = parentFragment
            if (callback is PrayTimeCallback) {
                callback.onLoadFinished()
            }
        } else {
            Toast.makeText(context, com.my.ie.muslim.solat.R.string.no_internet, Toast.LENGTH_SHORT).show()
        }
        showLoadingDialog()
    }

    private fun readHomeFlag(): Boolean {
        val bundle = this.arguments
        // Defaults to true both when the key is absent and when the fragment has no arguments.
        return bundle?.getBoolean("home", true) ?: true
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this.activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationRequestCode
            )
            // The flow resumes in onRequestPermissionsResult, which on grant calls
            // requestPrayTimes directly, without the network check or the loading dialog.
            return
        }
        checkInternetAndRefresh()
    }

    private fun openPlaceSelection() {
        (PlaceConstants.Companion).open(context!!, (PlaceConstants.Companion).firstMode)
    }

    /**
     * Shared entry for the refresh button and a tap on an empty panel.
     */
    private fun startLocationCheck() {
        checkLocationPermission()
    }

    private fun showLoadingDialog() {
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(getString(com.my.ie.muslim.solat.R.string.loading))
        progressDialog!!.show()
        // This runnable is on a new Handler, not updateHandler, so onDestroyView does not remove
        // it; the destroyed check below is its only guard.
        Handler().postDelayed({
            if (this.destroyed) {
                return@postDelayed
            }
            // A dialog that is still showing after 6000 ms means onPrayTimeEvent has not run,
            // because that handler dismisses the dialog and nulls it.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                // exists() is true once any row is stored, so times saved by an earlier load
                // suppress the alert.
                val list = Select().from(PrayTimeEntity::class.java).exists()
                if (!list) {
                    setLoading(true)
                    val builder = AlertDialog.Builder(context!!)
                    builder.setTitle(com.my.ie.muslim.solat.R.string.location_failed_title)
                    builder.setMessage(com.my.ie.muslim.solat.R.string.location_failed_message)
                    builder.setPositiveButton(
                        com.my.ie.muslim.solat.R.string.ok
                    ) { dialog, _ ->
                        openPlaceSelection()
                        dialog.dismiss()
                    }
                    // Kept so that onPrayTimeEvent can dismiss the alert if times arrive after it
                    // opened.
                    setAlertDialog(builder.show())
                }
            }
        }, 6000)
    }

    private fun startPulseAnimation() {
        val fromX = 1.0f
        val toX = 1.3f
        val fromY = 1.0f
        val toY = 1.3f
        val pivotXType: Int = Animation.RELATIVE_TO_SELF
        val pivotValue = 0.5f
        val pivotYType: Int = Animation.RELATIVE_TO_SELF
        val scaleAnimation = ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotValue, pivotYType, pivotValue)
        scaleAnimation.setDuration(12 * 1000L)
        scaleAnimation.setRepeatMode(Animation.REVERSE)
        scaleAnimation.setRepeatCount(Animation.INFINITE)
    }

    /**
     * Two loops share one main-thread handler: every 60 s the current entry is reloaded, and every
     * 1 s the countdown is redrawn from currentPrayTime. Both stop when the view is destroyed, and
     * onViewCreated starts them again with the next view.
     */
    private fun startPrayTimeUpdates() {
        val handler = updateHandler
        // post runs the first reload on the next looper pass; the countdown loop starts one second
        // later.
        handler.post(object : Runnable {
            override fun run() {
                if (destroyed) return
                val entity = PrayTimeRepository.queries.getCurrentPrayTime()
                // With no current entry, the parent is told of a failure on every 60 s pass until
                // an entry appears.
                if (entity == null) {
                    log("get no pray time")
                    val callback = parentFragment
                    if (callback is PrayTimeCallback) {
                        callback.onLoadFailed()
                    }
                } else {
                    val list = PrayTimeRepository.queries.getTodayTimes()
                    showPrayTime(entity, list)
                }
                // Rescheduling after the work makes each period 60 s plus the run time.
                handler.postDelayed(this, 60 * 1000L)
            }
        })
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (destroyed) return
                // Before the first showPrayTime this does nothing but keep ticking.
                currentPrayTime?.let { showNextPrayer(it) }
                handler.postDelayed(this, 1000L)
            }
        }, 1000L)
    }

    @SuppressLint("SetTextI18n")
    private fun showNextPrayer(entity: PrayTimeEntity) {
        val textView = requireView().findViewById<FontTextView>(R.id.text_pray_next_time)
        textView.setText("Next Prayer - " + PrayerNameFormatter().formatName(context, entity.key))
        // At the exact matching time the countdown text is blanked instead of showing a zero
        // duration.
        if (TimeUtil.getCurrentTime() == entity.value) {
            val header = view?.findViewById<FontTextView>(R.id.text_pray_time)
            header?.setText("")
        } else {
            val diff = TimeUtil.secondsUntil(entity.value)
            // For example, a target 90 s away gives diff 90, and formatDuration(90) is shown. A
            // diff of zero or less leaves the previous text in place until the 60 s loop moves to
            // the next entry.
            if (diff > 0) {
                val header = view?.findViewById<FontTextView>(R.id.text_pray_time)
                header?.setText(TimeUtil.formatDuration(diff))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the handler stops both loops. Unregistering pairs with the register in
        // onViewCreated, so a recreated view does not register a second time, which EventBus
        // rejects.
        updateHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.my.ie.muslim.solat.R.layout.fragment_pray_time_board,
            container,
            false
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            // An empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPrayTimes()
            } else {
                // On denial, LocationDeniedEvent is posted and a toast explains the failure.
                EventBus.getDefault().post(LocationDeniedEvent())

                Toast.makeText(
                    context,
                    com.my.ie.muslim.solat.R.string.loading_location_failed,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before the view set-up lets events posted during it reach this fragment.
        EventBus.getDefault().register(this)
        praySoundStorage = AzanSoundPreferences(context)
        PrayPrefs(context)
        requireView().findViewById<FontTextView>(R.id.text_location)?.setText(mGeneralStorage.zone)

        startPulseAnimation()
        // Runs for each new view, because onDestroyView cleared the loops of the previous one.
        startPrayTimeUpdates()

        val btnRefresh: TextView? = requireView().findViewById(R.id.btn_refresh)
        btnRefresh?.setOnClickListener {
            startLocationCheck()
        }
        requireView().findViewById<LinearLayout>(R.id.pray_time_area)?.setOnClickListener {
            val entity = currentPrayTime
            // With no entry shown yet, a tap runs the same location check as the refresh button.
            if (entity == null) {
                startLocationCheck()
            } else {
                if (enabled) {
                    readHomeFlag()
                }
            }
        }
        // Only an empty repository prompts for permission at creation; otherwise the update loop
        // shows the stored times.
        if (PrayTimeRepository.queries.getCurrentPrayTime() == null) {
            checkLocationPermission()
        }
    }

    fun setAlertDialog(dialog: AlertDialog) {
        alertDialog = dialog
    }

    fun getProgressDialog(): ProgressDialog? {
        return progressDialog
    }

    fun setLoading(enabled: Boolean) {
    }

    fun showPrayTime(current: PrayTimeEntity, set: TreeSet<PrayTimeEntity>?) {
        // Storing current first lets the one-second loop and onPraySoundEvent redraw from it.
        currentPrayTime = current
        val btnRefresh = requireView().findViewById<TextView>(R.id.btn_refresh)
        // The refresh button stays hidden once an entry is shown, until onPrayTimeEvent finds no
        // current entry.
        btnRefresh.visibility = View.GONE
        showNextPrayer(current)
        val iconRes = (PrayerIcons.Companion).getFallbackIcon(current.key)
        // The sound icon depends on the sound preference for this prayer key, which is why
        // onPraySoundEvent runs this method again.
        val soundIcon: Int = praySoundStorage.getSoundIcon(current.key)
        val callback = parentFragment
        if (callback is PrayTimeCallback) {
            callback.onPrayTimeUpdated(soundIcon, iconRes, current)
        }
    }

    @Subscribe
    fun onPraySoundEvent(event: PraySoundEvent) {
        // Nothing is redrawn before an entry has been shown.
        val entity = currentPrayTime
        if (entity != null) {
            showPrayTime(
                entity,
                PrayTimeRepository.queries.getTodayTimes()
            )
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun onPrayTimeEvent(event: PrayTimesEvent) {
        log("get pray time event")
        // Both dialogs are dismissed and nulled first, so the six-second check in
        // showLoadingDialog finds no dialog showing and raises no alert.
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        progressDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        // The current entry comes from the repository, not from the event; only the event's list
        // is passed on.
        val entity = PrayTimeRepository.queries.getCurrentPrayTime()
        if (entity != null) {
            showPrayTime(entity, event.prayTimes)
        } else {
            // With no current entry, both texts show "--" and the refresh button returns, so the
            // user can retry.
            val textView = view?.findViewById<FontTextView>(R.id.text_pray_next_time)
            textView?.setText("--")
            val header = view?.findViewById<FontTextView>(R.id.text_pray_time)
            header?.setText("--")
            val btnRefresh = requireView().findViewById<TextView>(R.id.btn_refresh)
            btnRefresh.visibility = View.VISIBLE
        }
        view?.findViewById<FontTextView>(R.id.text_location)?.setText(mGeneralStorage.zone)
        dismissProgress()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun onAddressLoaded(event: AddressLoadedEvent) {
        // Overwrites the zone text set in onViewCreated and onPrayTimeEvent with the loaded
        // address.
        view?.findViewById<FontTextView>(R.id.text_location)?.setText(" - " + event.address.displayName)
    }

    @Subscribe
    fun onPrayTimeFailedEvent(event: PrayTimeFailedEvent) {
        log("get pray time failed")
        // With no attached activity the event is dropped. The dialog is built through
        // runOnUiThread because a plain @Subscribe runs on the posting thread.
        val hostActivity = activity ?: return
        hostActivity.runOnUiThread {
            dismissProgress()
            val currentActivity = activity!!
            val builder = AlertDialog.Builder(
                currentActivity
            )
            builder.setTitle(com.my.ie.muslim.solat.R.string.location_failed_title)
            builder.setMessage(com.my.ie.muslim.solat.R.string.location_failed_message)
            builder.setPositiveButton(
                com.my.ie.muslim.solat.R.string.ok
            ) { _, _ ->
                (PlaceConstants.Companion).open(context!!, (PlaceConstants.Companion).firstMode)
            }
            builder.show()
        }
    }

    @Subscribe
    fun onRequestPermissionEvent(event: EventParamValues) {
        // Any EventParamValues event, whatever it holds, starts the permission check.
        checkLocationPermission()
    }

    @Subscribe
    fun onServiceBinded(event: EventParamKeys) {
        // Any EventParamKeys event marks the service as bound.
        serviceBound = true
        val callback = parentFragment
        // Failure is reported only while serviceBound is true and the parent implements
        // PrayTimeCallback.
        if (serviceBound && callback is PrayTimeCallback) {
            callback.onLoadFailed()
        }
    }

}
