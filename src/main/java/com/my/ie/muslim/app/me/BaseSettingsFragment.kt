/*
 * Runs a settings screen whose controls read and write mGeneralStorage and report changes over
 * EventBus. onCreateView loads the themes, languages and sources arrays, creates the
 * PrayTimeTracker and registers for events before inflating. onViewCreated hides the test rows,
 * binds the click listeners, fills every control and only then binds the switch listeners.
 * onResume turns on automatic location when no place is stored. Location changes go through the
 * tracker and the permission result. The PrayTimesEvent, PrayTimeFailedEvent and
 * AddressLoadedEvent handlers close the progress indicator or redraw the method and zone text. A
 * language change restarts the activity.
 */
package com.my.ie.muslim.app.me

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import app.event.LanguageChangeEvent
import app.event.ThemeChangeEvent
import app.location.event.AddressLoadedEvent
import app.location.event.PrayTimeFailedEvent
import app.location.event.PrayTimesEvent
import address.simple.PrayTimeTracker
import app.util.DebugFlags

import com.my.ie.common.base.BaseFragment
import com.my.ie.muslim.app.R
import com.my.ie.muslim.solat.place.PlaceConstants
import com.my.ie.muslim.solat.praytime.AzhanService
import com.my.ie.muslim.solat.praytime.IRemoteService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Open so other screens can extend it. clearViewCache and findCachedView are the hooks subclasses
 * can override.
 */
open class BaseSettingsFragment : BaseFragment() {
    /**
     * Null until initLocationTracker runs in onCreateView. It is replaced with a new tracker each
     * time the view is created.
     */
    private var locationTracker: PrayTimeTracker? = null
    /**
     * onRequestPermissionsResult compares against these codes to tell the location request from
     * the storage request.
     */
    private val locationRequestCode = 1
    private val storageRequestCode = 2

    /**
     * This is fixed when the fragment is created. It chooses the language array shown in the
     * dialog and whether positions are remapped.
     */
    private val hasReorderedLanguages = DebugFlags.isLanguageListReordered()

    /**
     * Filled in onCreateView before inflation; reading one earlier throws
     * UninitializedPropertyAccessException. The stored theme and language are used as indexes into
     * THEMES and LANGUAGES.
     */
    lateinit var THEMES: Array<String>
    lateinit var LANGUAGES: Array<String>
    lateinit var SOURCES: Array<String>

    /**
     * The stored adjustment is an index into this array, not an offset. Index 2 is "0", and a
     * stored 3 shows "+1".
     */
    val adjustmentOptions = arrayOf("-2", "-1", "0", "+1", "+2")

    /**
     * One listener serves every switch and branches on the view id. A switch with no branch, such
     * as setting_enter_ad_switch or setting_callshow_switch, is only logged.
     */
    private val switchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // getResourceEntryName needs a view id that is a resource id. Every view that gets
            // this listener has one.
            val key = resources.getResourceEntryName(buttonView.getId())
            // Logs the entry name with the new state, for example "setting_news_hub_cb:true".
            logEvent("$key:$isChecked")
            when (buttonView.getId()) {
                // Unlike the other switches, this one may also ask for permission, restart
                // location tracking or open the place picker, all through setAutoLocation.
                R.id.setting_auto_switch -> setAutoLocation(isChecked)
                R.id.setting_news_hub_cb -> mGeneralStorage.putBoolean("news_hub_enabled", isChecked)
                R.id.setting_news_push_cb -> {
                    // Push type 1 is read back with isPushEnabled(1) in refreshSettingsUi, and
                    // type 2 is read back the same way.
                    setPushSetting(1, isChecked)
                }
                R.id.setting_quran_push_cb -> {
                    setPushSetting(2, isChecked)
                }
                R.id.setting_quran_last_read_cb -> saveLastRead(isChecked)
                R.id.setting_notification_switch -> {
                    // bindService is called with flags 0, which does not create the service. The
                    // startService call before it makes sure there is a running service to connect
                    // to.
                    val intent = Intent(context, AzhanService.companion.serviceClass)
                    context?.startService(intent)
                    // This binding is only used once, to pass the new flag. It is released inside
                    // onServiceConnected, and the stored flag is written only after a connection
                    // succeeds.
                    context?.bindService(intent, object : ServiceConnection {

                        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                            mGeneralStorage.isNotificationEnabled = isChecked
                            val service = IRemoteService.Stub.asInterface(binder)
                            service.setMuted(isChecked)
                            context?.unbindService(this)
                        }

                        override fun onServiceDisconnected(name: ComponentName?) {
                        }
                    }, 0)
                }
            }
        }
    }
    /**
     * Shared by all the clickable rows and branches on the view id. setting_lock_layout has this
     * listener but no branch, so its clicks are only logged.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Logs the entry name alone, for example "setting_zone_view".
            val key = resources.getResourceEntryName(v.getId())
            logEvent(key)
            when (v.getId()) {
                R.id.setting_premium_clear_btn -> {
                    // The activity is restarted with its own intent.
                    val intent = activity?.intent
                    activity?.finish()
                    activity?.startActivity(intent)
                }
                R.id.setting_method_view -> {
                    openPlacePicker()
                }
                R.id.setting_zone_view -> onZoneClick()
                R.id.setting_adjustment_btn -> showAdjustmentDialog()
                R.id.setting_language_btn -> showLanguageDialog()
                R.id.setting_news_source_btn -> showNewsSources()
                R.id.setting_clear_data -> onAutoLocationOff()
                R.id.setting_lock_ad_enable -> {
                    Toast.makeText(context, "TradeModuleSDK.setTradeModuleEnable = TRUE", Toast.LENGTH_LONG).show()
                }
                R.id.setting_lock_ad_disable -> {
                    Toast.makeText(context, "TradeModuleSDK.setTradeModuleEnable = FALSE", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Called on every onViewCreated. Each cast fixes the view's type in the layout:
     * setting_test_disable_lock_ad must be a LinearLayout and the other three must be
     * RelativeLayouts, or a ClassCastException is thrown.
     */
    private fun hideTestGroups() {
        (requireView().findViewById<View>(R.id.setting_test_group) as RelativeLayout).setVisibility(
            View.GONE
        )
        (requireView().findViewById<View>(R.id.setting_premium_clear_btn) as RelativeLayout).setVisibility(
            View.GONE
        )
        (requireView().findViewById<View>(R.id.setting_test_disable_lock_ad) as LinearLayout).setVisibility(
            View.GONE
        )
        (requireView().findViewById<View>(R.id.setting_test_use_enter_ad) as RelativeLayout).setVisibility(
            View.GONE
        )
    }

    /**
     * Writes text into the setting_method_value row. refreshStoredState and onStateZoneSelect both
     * use it.
     */
    private fun setMethodText(text: String) {
        (requireView().findViewById<View>(R.id.setting_method_value) as TextView).setText(text)
    }

    /**
     * Each cast requires the bound id to be of the type written. The theme row is not bound here;
     * it gets its own listener in refreshSettingsUi.
     */
    private fun bindClickListeners() {
        (requireView().findViewById<View>(R.id.setting_lock_ad_enable) as Button).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_lock_ad_disable) as Button).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_method_view) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_zone_view) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_adjustment_btn) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_language_btn) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_clear_data) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_news_source_btn) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_premium_clear_btn) as RelativeLayout).setOnClickListener(
            clickListener
        )
        (requireView().findViewById<View>(R.id.setting_lock_layout) as RelativeLayout).setOnClickListener(
            clickListener
        )
    }

    /**
     * Every cast requires a Switch in the layout. Once these listeners are set, any code that
     * flips isChecked runs the same branch as a tap. This happens in onResume and in the
     * permission and failure handlers.
     */
    private fun bindSwitchListeners() {
        (requireView().findViewById<View>(R.id.setting_auto_switch) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_news_hub_cb) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_news_push_cb) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_quran_push_cb) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_quran_last_read_cb) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_enter_ad_switch) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_callshow_switch) as Switch).setOnCheckedChangeListener(
            switchListener
        )
        (requireView().findViewById<View>(R.id.setting_notification_switch) as Switch).setOnCheckedChangeListener(
            switchListener
        )
    }

    /**
     * The key is the prefix followed by the type, so type 2 writes "push_enabled2".
     */
    private fun setPushSetting(pushType: Int, isChecked: Boolean) {
        mGeneralStorage.putBoolean("push_enabled$pushType", isChecked)
    }

    /**
     * Closes the progress indicator that showProgressBar opened, then redraws the method and zone
     * rows from storage.
     */
    private fun onPrayTimesUpdated() {
        dismissProgress()
        refreshStoredState()
    }

    /**
     * Returns false only when both state and zone are empty. A missing storage counts as true, so
     * callers skip their fallback.
     */
    private fun refreshStoredState(): Boolean {
        if (mGeneralStorage == null) return true
        // Besides returning the answer, this redraws the method and zone rows, so every caller
        // also gets that text refresh.
        if (mGeneralStorage.state.isNotEmpty() || mGeneralStorage.zone.isNotEmpty()) {
            var method = mGeneralStorage.method
            setMethodText(method)
            val localState = mGeneralStorage.state
            val localZone = mGeneralStorage.zone
            val localCountry = mGeneralStorage.country
            updateZoneText(localState, localZone, localCountry)
        } else {
            return false
        }
        return true
    }

    private fun updateZoneText(localState: String, localZone: String, localCountry: String) {
        // Both empty shows the country. Zones containing Kuala Lumpur or Singapore
        // (case-insensitive) show the zone alone. Any other zone gets the state appended, for
        // example "Ipoh" and "Perak" become "Ipoh, Perak".
        if (localState.length == 0 && localZone.length == 0) {
            val zoneView =
                requireView().findViewById<View>(R.id.setting_zone_value) as TextView
            zoneView.text = localCountry
        } else if (!localZone.toLowerCase()
                .contains("kuala lumpur") && !localZone.toLowerCase().contains("singapore")
        ) {
            var location = localZone
            if (localState.isNotEmpty()) {
                location += ", $localState"
            }
            val zoneView =
                requireView().findViewById<View>(R.id.setting_zone_value) as TextView
            zoneView.text = location

        } else {
            val zoneView =
                requireView().findViewById<View>(R.id.setting_zone_value) as TextView
            zoneView.text = localZone
        }
    }

    /**
     * context!! throws if the fragment is not attached. This method is only called from
     * onCreateView.
     */
    private fun initLocationTracker() {
        // The tracker is created each time the view is created, and its retry state is reset on
        // creation.
        locationTracker = PrayTimeTracker(context!!)
        locationTracker!!.onCreate()
        locationTracker?.resetRetry()
    }

    /**
     * The result comes back to onRequestPermissionsResult under locationRequestCode.
     */
    private fun requestLocationPermission() {
        requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
    }


    private fun showProgressBar() {
        log("show progress bar")
        showProgress()
    }

    private fun updateLocationService(isChecked: Boolean) {
        // Turning the switch on without location permission only requests it. The tracker is told
        // in onRequestPermissionsResult once the result arrives.
        if (isChecked && (ContextCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            requestLocationPermission()
            return
        }
        // Reached when permission is already granted or when the switch is turned off. The
        // progress shown here is closed by the PrayTimesEvent and PrayTimeFailedEvent handlers. A
        // null tracker only logs and shows no progress.
        if (locationTracker != null) {
            log("service is not null")
            showProgressBar()
            locationTracker!!.resetRetry()
            locationTracker!!.onPermissionChanged(isChecked)
        } else {
            log("service is null")
        }
    }

    private fun setAutoLocation(isChecked: Boolean) {
        // The flag must be stored before openPlacePicker runs below, because that method reads
        // isAuto and would otherwise show the "in automatic" toast.
        if (mGeneralStorage != null) mGeneralStorage.isAuto = isChecked

        // Turning the switch off with a stored place tells the tracker about the change. Turning
        // it off with nothing stored opens the picker so the user can choose a place.
        if (isChecked || refreshStoredState()) {
            updateLocationService(isChecked)
        } else {
            openPlacePicker()
        }
    }

    private fun onAutoLocationOff() {
    }

    private fun saveLastRead(isChecked: Boolean) {
        mGeneralStorage.isJumpToLastRead = isChecked
    }

    fun showAdjustmentDialog() {
        val adjustmentDialog = AlertDialog.Builder(activity!!)
        // The stored index must be within 0..4, because it is used both as the checked item and to
        // index adjustmentOptions.
        val checkedItem = mGeneralStorage.adjustment
        adjustmentDialog.setSingleChoiceItems(adjustmentOptions, checkedItem, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // The choice is saved at the moment of the tap, and the row then shows its label.
                // For example, position 0 stores 0 and shows "-2".
                mGeneralStorage.setAdjustment(which)
                val adjustmentTxt = requireView().findViewById<TextView>(R.id.setting_adjustment)
                adjustmentTxt.text = adjustmentOptions[which]
                dialog.dismiss()
            }
        })
        adjustmentDialog.show()
    }

    fun openPlacePicker() {
        val isAutoEnabled = mGeneralStorage.isAuto

        // The picker opens only in manual mode. In automatic mode the user just sees a toast.
        if (isAutoEnabled)
            // R.string.in_automatic is also shown by onZoneClick, which checks the same flag
            // before calling this method.
            Toast.makeText(context, R.string.in_automatic, Toast.LENGTH_SHORT).show()
        else {
            (PlaceConstants.Companion).open(context!!, (PlaceConstants.Companion).secondMode)
        }
    }

    // Converts a position in the language dialog to the stored language index.
    fun mapLanguageIndex(index: Int): Int {
        // With reordering on, dialog position 1 is stored as 2. Every other position is stored
        // unchanged.
        return if (hasReorderedLanguages && index == 1) 2 else index
    }

    // Converts a stored language index to its position in the language dialog.
    fun unmapLanguageIndex(index: Int): Int {
        // With reordering on, stored index 2 is shown at position 1. Every other index is shown
        // unchanged.
        return if (hasReorderedLanguages && index == 2) 1 else index
    }

    fun showLanguageDialog() {
        // With reordering on, the dialog lists R.array.languages_id instead of LANGUAGES. The row
        // text set below still comes from LANGUAGES.
        val languages = if (hasReorderedLanguages) {
            resources.getStringArray(R.array.languages_id)
        } else {
            this.LANGUAGES
        }
        val languageDialog = AlertDialog.Builder(activity!!)
        // The stored language is converted back to a dialog position so the right item starts
        // checked.
        val checkedItem = unmapLanguageIndex(mGeneralStorage.lang)
        languageDialog.setSingleChoiceItems(languages, checkedItem, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Tapping the language that is already stored does nothing and leaves the dialog
                // open.
                if (mapLanguageIndex(which) != mGeneralStorage.lang) {
                    val mappedLanguage = mapLanguageIndex(which)
                    mGeneralStorage.lang = mappedLanguage
                    val language = requireView().findViewById<TextView>(R.id.setting_language)
                    language.text = LANGUAGES[mappedLanguage]
                    // The event carries the stored index, not the dialog position, and it is
                    // posted before the restart below.
                    EventBus.getDefault().post(LanguageChangeEvent(mappedLanguage))

                    dialog.dismiss()
                    // The activity is restarted with its own intent so its views are rebuilt with
                    // the new language.
                    val intent = activity?.intent
                    activity?.finish()
                    activity?.startActivity(intent)
                }
            }
        })
        languageDialog.show()
    }

    fun showNewsSources() {}

    fun showThemeDialog() {
        val themeDialog = AlertDialog.Builder(activity!!)
        // The stored theme is used directly as the checked position in THEMES. Unlike a language
        // change, picking a theme only posts ThemeChangeEvent and does not restart the activity.
        themeDialog.setSingleChoiceItems(THEMES, mGeneralStorage.theme, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                mGeneralStorage.theme = which
                EventBus.getDefault().post(ThemeChangeEvent(which))
                dialog.dismiss()
            }
        })
        themeDialog.show()
    }

    /**
     * Fills every control from storage. The stored adjustment must be within 0..4, and the stored
     * language must be a valid LANGUAGES index, or indexing throws.
     */
    fun refreshSettingsUi() {
        var isChecked = false
        if (mGeneralStorage != null) isChecked = mGeneralStorage.isAuto
        (requireView().findViewById<View>(R.id.setting_auto_switch) as Switch).isChecked =
            isChecked
        val language = requireView().findViewById<View>(R.id.setting_language) as TextView
        // The stored language index is used directly with LANGUAGES, without the dialog remapping.
        language.text = LANGUAGES[mGeneralStorage.lang]
        (requireView().findViewById<View>(R.id.setting_news_source) as TextView).text =
            SOURCES[0]
        val adjustmentTxt = requireView().findViewById<TextView>(R.id.setting_adjustment)
        adjustmentTxt.text = adjustmentOptions[mGeneralStorage.adjustment]
        (requireView().findViewById<View>(R.id.setting_news_hub_cb) as Switch).isChecked =
            mGeneralStorage.isNewsHubEnabled()
        (requireView().findViewById<View>(R.id.setting_news_push_cb) as Switch).isChecked =
            mGeneralStorage.isPushEnabled(1)
        (requireView().findViewById<View>(R.id.setting_quran_push_cb) as Switch).isChecked =
            mGeneralStorage.isPushEnabled(2)
        (requireView().findViewById<View>(R.id.setting_quran_last_read_cb) as Switch).isChecked =
            mGeneralStorage.isJumpToLastRead
        (requireView().findViewById<View>(R.id.setting_notification_switch) as Switch).isChecked =
            mGeneralStorage.isNotificationEnabled
        (requireView().findViewById<View>(R.id.btn_setting_theme) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    showThemeDialog()
                }
            })
    }

    /**
     * Makes the same automatic-mode check as openPlacePicker. In automatic mode the toast appears
     * once and the picker is never reached.
     */
    fun onZoneClick() {
        val isAutoEnabled = mGeneralStorage.isAuto

        if (isAutoEnabled)
            Toast.makeText(context, R.string.in_automatic, Toast.LENGTH_SHORT).show()
        else {
            openPlacePicker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView")

        // The arrays are loaded before inflation so that refreshSettingsUi in onViewCreated can
        // index them.
        THEMES = resources.getStringArray(R.array.themes)
        LANGUAGES = resources.getStringArray(R.array.languages)
        SOURCES = resources.getStringArray(R.array.sources)
        resources.getStringArray(R.array.lang)

        initLocationTracker()
        // Registration is tied to the view lifecycle and undone in onDestroyView, because the
        // handlers reach the view through requireView.
        EventBus.getDefault().register(this)

        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == locationRequestCode) {
            // grantResults can be empty when the request is interrupted. That case is treated as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission was granted
                if (locationTracker != null) {
                    log("service is not null")
                    showProgressBar()
                    // Location updates are started before the tracker is told that permission is
                    // now on.
                    locationTracker!!.startLocationUpdates {}
                    locationTracker!!.onPermissionChanged(true)
                } else {
                    log("service is null")
                }
            } else {
                (requireView().findViewById<View>(R.id.setting_auto_switch) as Switch).isChecked =
                    false
            }
        } else if (requestCode == storageRequestCode) {
            // Ends true only if every result equals 0, which is PackageManager.PERMISSION_GRANTED.
            // An empty array leaves it true.
            var storagePermissionGranted = true
            for (grant in grantResults) {
                storagePermissionGranted = storagePermissionGranted && grant == 0
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        hideTestGroups()
        bindClickListeners()
        // Switch states are restored before their listeners are attached, so loading stored values
        // does not start the service, request permission or open the picker.
        refreshSettingsUi()
        bindSwitchListeners()
    }

    /**
     * Runs on every resume, not only the first. Each time both state and zone are empty, the auto
     * switch is turned on.
     */
    override fun onResume() {
        super.onResume()
        // This runs after the listeners are bound, so checking the switch here calls
        // setAutoLocation(true) when no state or zone is stored.
        if (!refreshStoredState()) {
            (requireView().findViewById<View>(R.id.setting_auto_switch) as Switch).isChecked =
                true
        }
    }

    /**
     * Both listeners pass their entry names here before acting. The body is empty, so this class
     * records nothing.
     */
    fun logEvent(text: String) {
    }

    /**
     * A hook for subclasses; it does nothing by default.
     */
    open fun clearViewCache() {
    }

    /**
     * The default looks the id up in the current view each time. It returns null when there is no
     * view, for example after onDestroyView.
     */
    open fun findCachedView(id: Int): View? {
        return view?.findViewById(id)
    }

    /**
     * Only the arrival of the event matters; its contents are not read. The method and zone text
     * are redrawn from storage.
     */
    @Subscribe
    fun onPrayTimeEvent(event: PrayTimesEvent) {
        onPrayTimesUpdated()
    }

    @Subscribe
    fun onPrayTimeFailedEvent(event: PrayTimeFailedEvent) {
        // The failure may be reported off the main thread, so the progress and dialog work is
        // posted to the UI thread.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                dismissProgress()
                // activity!! throws if the fragment has been detached by the time the runnable
                // runs.
                val dialog = AlertDialog.Builder(activity!!)
                dialog.setTitle(R.string.location_failed_title)
                dialog.setMessage(R.string.location_failed_message)
                dialog.setPositiveButton(R.string.ok,
                    object : DialogInterface.OnClickListener {
                        // Unchecking fires switchListener, which goes through
                        // setAutoLocation(false) and stores isAuto as false.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            (requireView().findViewById<View>(R.id.setting_auto_switch) as Switch).isChecked =
                                false
                        }
                    })
                dialog.show()
            }
        })
    }

    /**
     * The event's contents are not read, so storage must already hold the new address when the
     * event is posted.
     */
    @Subscribe
    fun onStateZoneSelect(event: AddressLoadedEvent) {
        // With no storage the method text is cleared. The state, zone and country lines below read
        // storage without that fallback.
        setMethodText(mGeneralStorage?.method ?: "")
        val localState = mGeneralStorage.state
        val localZone = mGeneralStorage.zone
        val localCountry = mGeneralStorage.country
        updateZoneText(localState, localZone, localCountry)
    }

}
