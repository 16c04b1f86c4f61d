/*
 * Shows the qibla bearing and the distance to Mecca for the device location, with a compass view
 * and a header image that changes with the time of day. The location comes from the cached
 * mGeneralStorage.location. When nothing is cached, it comes from a PrayTimeTracker started after
 * the fine-location permission flow that begins in onViewCreated and ends in
 * onRequestPermissionsResult. Every LocationChangedEvent on the EventBus also goes to updateQibla,
 * the one place that redraws the needle, title, direction and distance and restarts the compass.
 * handleInvisible and handleVisible stop and resume the compass through the shared sensorsPaused
 * flag, and EventBus registration follows the view lifecycle from onCreateView to onDestroyView.
 */
package com.my.ie.muslim.solat.qibla

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.TerminalLauncher
import app.util.GeoUtil
import app.resources.IconIds
import app.prayer.modules.feature.solat.LayoutIds
import app.resources.MiscIds
import app.resources.PrayerNameIds
import app.prayer.modules.feature.solat.ViewIds
import address.simple.PrayTimeTracker
import app.location.event.LocationChangedEvent
import com.my.ie.common.base.BaseMenuFragment
import com.my.ie.common.base.BaseTerminalActivity
import com.my.ie.muslim.solat.qibla.compass.Compass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class QiblaFragment : BaseMenuFragment() {

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's location
     * prompt.
     */
    private val requestCode = 1

    /**
     * Last formatted bearing, such as "314°", used for both the title and the direction text.
     */
    private var qiblaDirection = ""
    private var sensorsPaused = false
    /**
     * Stays null until the first located update, so its null check decides whether the one-second
     * intro rotation plays.
     */
    private var rotationAnimator: ObjectAnimator? = null
    lateinit var compass: Compass

    /**
     * Picks the header image by hour: 19 to 23 and 0 to 5 give evening, 10 to 18 give noon, and 6
     * to 9 give morning, so 08:30 shows morning; it does nothing when the view is gone.
     */
    private fun updateBackground() {
        val view = view ?: return

        val day = Calendar.getInstance()
        val hour = day.get(Calendar.HOUR_OF_DAY)
        val bcg = view.findViewById<ImageView>(ViewIds.background)

        if (bcg != null) {
            bcg.setImageResource(if (hour >= 19 || hour <= 5) {
                IconIds.top_bcg_evening
            } else {
                if (hour >= 10) {
                    IconIds.top_bcg_noon
                } else {
                    IconIds.top_bcg_morning
                }
            })
        }
    }

    /**
     * Starts the permission prompt when fine location is not granted, otherwise reads the location
     * at once without asking.
     */
    private fun checkLocationPermission() {
        val permission = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
        } else {
            fetchLocation(false)
        }
    }

    private fun updateQibla(currentLocation: Location?) {
        // A null location is ignored, so any progress shown by fetchLocation stays up until a real
        // fix arrives or the five-second timeout fires.
        if (currentLocation == null) {
            return
        }

        dismissProgress()

        //get current lat and lon
        val lon = currentLocation.longitude
        val lat = currentLocation.latitude

        //set angle between the current location and mecca
        val direction = QiblaCalculator.bearing(currentLocation)

        //Just initially the animation should be shown
        val firstTime = rotationAnimator == null

        //clear old animation
        if (!firstTime) {
            // At this point groupView still holds the view stored by the previous call, so it is
            // only touched once a first call has set it.
            compass.groupView.clearAnimation()
        }

        //rotate the needle
        rotationAnimator = ObjectAnimator.ofFloat(view?.findViewById<ImageView>(ViewIds.compass_pointer), "rotation", 0f, direction.toFloat())
        compass.groupView = view?.findViewById<FrameLayout>(ViewIds.compass_groupview)

        // A new animator from 0 to the bearing is built on every call, but only the first one is
        // started, so later fixes do not replay the sweep.
        if (firstTime) {
            rotationAnimator?.duration = 1000
            //start compass animation (this is executed only once)
            rotationAnimator?.start()
        }
        // While hidden, sensorsPaused is true, so a late location event does not restart the sensors
        // that handleInvisible stopped.
        if (!sensorsPaused) {
            // Stopping before starting gives the compass a clean restart on each new fix while the
            // screen is visible.
            compass.stop()
            compass.start()
        }

        //get Qiblat direction
        qiblaDirection = (if (direction < 0) (360 + direction).toInt() else direction.toInt()).toString() + "°"

        // The bearing was normalised to 0..359 just above before truncation, e.g. -45.7 becomes
        // 314 and 293.2 becomes 293; the title shows it only inside a BaseTerminalActivity.
        val act = activity

        if (act is BaseTerminalActivity) {
            act.setTitleText(getString(PrayerNameIds.main_qiblat) + ": " + qiblaDirection)
        }

        val directionTv = view?.findViewById<TextView>(ViewIds.qiblat_direction)

        if (directionTv != null) {
            directionTv.text = qiblaDirection
        }

        val distance = GeoUtil.distanceMeters(lat, lon, QiblaCalculator.meccaLatitude, QiblaCalculator.meccaLongitude)

        // Below 1000 m the text is whole metres, otherwise truncated kilometres, so 999.6 gives
        // "999m" and 1999 gives "1km".
        val measure = if (distance < 1000) {
            "" + distance.toInt() + "m"
        } else {
            "" + (distance / 1000).toInt() + "km"
        }

        val distanceTv = view?.findViewById<TextView>(ViewIds.qiblat_distance)

        if (distanceTv != null) {
            distanceTv.text = getString(PrayerNameIds.distance_from_mekka, measure)
        }
    }

    /**
     * Uses the cached location directly; otherwise it shows the progress and starts a
     * PrayTimeTracker, and fromUser is only logged.
     */
    private fun fetchLocation(fromUser: Boolean) {
        log("permission granted: ")
        val location = mGeneralStorage.location
        if (location != null) {
            log("location not null: ")
            updateQibla(location)
        } else {
            showProgress()
            log("from user: $fromUser")
            val tracker = PrayTimeTracker(context!!)
            tracker.onCreate()
            tracker.startLocationUpdates {}
            tracker.onPermissionChanged(true)
        }
    }

    override fun handleInvisible() {
        super.handleInvisible()
        // Set before stopping so that a late update through updateQibla does not restart the
        // compass while hidden.
        sensorsPaused = true
        compass.stop()
    }

    override fun handleVisible() {
        super.handleVisible()

        updateBackground()

        // Cleared before updateQibla so that this redraw restarts the compass.
        sensorsPaused = false

        updateQibla(mGeneralStorage.location)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, keeping one registration per created view.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.fragment_qiblat, container, false)

        val activity = activity

        if (activity is BaseTerminalActivity) {
            activity.setTitle(PrayerNameIds.main_qiblat)
        }

        // Created here so compass exists before onViewCreated can reach updateQibla.
        compass = Compass(activity)

        EventBus.getDefault().register(this)

        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // An empty result array, as when the prompt is cancelled, is handled like a denial and
            // shows the failure toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation(true)
            } else {
                Toast.makeText(context, PrayerNameIds.loading_location_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val locationTv = view.findViewById<TextView>(ViewIds.qiblat_location)
        locationTv.text = mGeneralStorage.zone + ", " + mGeneralStorage.country

        val base = view.findViewById<ImageView>(ViewIds.compass_base)
        base.setImageResource(IconIds.qiblat_base_default)

        val pointer = view.findViewById<ImageView>(ViewIds.compass_pointer)
        pointer.setImageResource(IconIds.qiblat_pointer_default)

        // Runs after the views are bound so that updateQibla can find the pointer, group view and
        // text views.
        checkLocationPermission()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.qiblat_theme) {
            BaseTerminalActivity.start(context!!, QiblaActivity::class.java, QiblaFragment::class.java, Bundle(), 0)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onLocationChanged(event: LocationChangedEvent) {
        // Every posted location redraws the screen, even while hidden; only the compass restart is
        // held back by sensorsPaused.
        updateQibla(event.location)
    }

    override fun getMenuResId(): Int {
        return MiscIds.cal_qiblat
    }

    override fun showProgress() {
        super.showProgress()

        // The no-argument Handler is tied to the looper of the calling thread.
        val handler = Handler()

        // After five seconds, a progress dialog that is still showing is treated as a location
        // timeout: it is dismissed and the failure toast is shown.
        handler.postDelayed({
            val progressDialog = this.progressDialog

            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
                Toast.makeText(context, PrayerNameIds.loading_location_failed, Toast.LENGTH_SHORT).show()
            }

        }, 5000)
    }

    companion object
}
