/*
 * Decides from remote config whether an ad placement is enabled and which network and id pairs
 * serve it, then builds an interstitial loader from those pairs. createInterstitial passes a
 * processor to loadPlacements. loadPlacements first checks isPlacementEnabled, which needs both
 * the global ad_enabled switch and the per-label bitmask. It then calls parsePlacements on the
 * "<label>_<type>_pid" value and reports each outcome to the optional listener. init records
 * testMode, which isTestMode later returns, and forwards the settings to both network helpers.
 */
package ad.mediation.base

import android.content.Context
import ads.api.InterstitialAdLoader
import app.common.LogHelper
import app.remoteconfig.RemoteConfigStore
import app.util.DebugFlags
import com.my.ie.muslim.ad.admob.AdmobAdsHelper
import com.my.ie.muslim.ad.facebook.FacebookAdsHelper
import java.util.Locale

object AdsHelper {

    /**
     * Stays false until init sets it.
     */
    private var testMode = false

    /**
     * Parsed sources are upper-cased and then checked against this set, and any other network name
     * is skipped without a callback.
     */
    private val supportedNetworks = setOf("FB", "AB")

    /**
     * A blank config enables the placement; otherwise the config is a bitmask of placement types.
     */
    fun isPlacementEnabled(
            placementLabel: String,
            placementTypeId: Int): Boolean {
        // The global switch overrides every per-label config, so when it is off every placement
        // counts as disabled.
        if (isAdsEnabled()) {
            val enabledConfig: String = RemoteConfigStore.companion.instance.getString(enabledKey(placementLabel))
            return try {
                // For example, config "3" with type 2 gives 3 and 2 = 2, which is enabled, while
                // type 4 gives 0, which is disabled. A non-numeric value throws and the catch
                // below disables the placement.
                enabledConfig.isBlank() || (enabledConfig.toInt() and placementTypeId) > 0
            } catch (e: Throwable) {
                if (DebugFlags.isDebug()) {
                    (e as java.lang.Throwable).printStackTrace()
                }
                // A parse failure is swallowed and treated as disabled, so it is never passed to
                // the caller.
                false
            }
        }
        return false
    }

    private fun enabledKey(placementTypeName: String): String {
        // For example, "home" becomes "home_enabled".
        return "${placementTypeName}_enabled"
    }

    private fun <T> loadPlacements(
            placementName: String,
            placementType: Int,
            listener: AdEventListener?,
            processor: (ArrayList<Placement>) -> T): T? {
        // Callbacks by stage: onPlacementEnabled when enabled, then onPlacementsFound if entries parse or
        // onNoPlacement if none do; onPlacementDisabled when disabled.
        if (isPlacementEnabled(placementName, placementType)) {
            listener?.onPlacementEnabled(placementType,
                    AdTypes.getName(placementType), placementName)
            val parsedPlacements = parsePlacements(placementType, placementName)
            if (parsedPlacements != null) {
                for (placement in parsedPlacements) {
                    (LogHelper.Companion).instance.debug(
                            "AdsHelper",
                            "$placementName -> placements: ${placement.source}, ${placement.typeName}, ${placement.placementId}", null)
                }
                listener?.onPlacementsFound(placementType,
                        AdTypes.getName(placementType), placementName)
                // The processor only ever gets a non-empty list, and its result goes back to the
                // caller unchanged.
                return processor(parsedPlacements)
            } else {
                listener?.onNoPlacement(placementType,
                        AdTypes.getName(placementType), placementName)
                return null
            }
        } else {
            listener?.onPlacementDisabled(placementType,
                    AdTypes.getName(placementType), placementName)
            return null
        }
    }

    private fun placementIdKey(placementType: Int, placementName: String): String {
        // For example, label "home" with type 2 gives "home_2_pid".
        return "${placementName}_${placementType}_pid"
    }

    private fun parsePlacements(
            placementType: Int,
            placementName: String): ArrayList<Placement>? {
        val idsStr = RemoteConfigStore.companion.instance.getString(placementIdKey(placementType, placementName))
        (LogHelper.Companion).instance.debug("AdsHelper", "placementIds: ", null)
        if (idsStr.isNullOrBlank()) return null
        val placements = ArrayList<Placement>()
        // Entries are separated by ';' and each has the form source:id. For example,
        // "fb:123;ab:456" yields FB/123 and AB/456.
        for (itemConfig in idsStr.split(";")) {
            if (itemConfig.isNullOrBlank()) continue
            val items = itemConfig.split(":")
            // An entry with no ':' or with more than one is dropped whole, so an id that contains
            // ':' never gets through.
            if (items.size == 2 && !items[0].isNullOrBlank() && !items[1].isNullOrBlank()) {
                // Locale.ENGLISH keeps the upper-casing the same on every device locale, so "fb"
                // always becomes "FB".
                val sourceName = items[0].trim().toUpperCase(Locale.ENGLISH)
                if (!supportedNetworks.contains(sourceName)) continue
                val typeName = AdTypes.getName(placementType)
                val placementId = items[1].trim()
                val placement = Placement(sourceName, placementType, typeName, placementId)
                placements.add(placement)
            }
        }
        // Returning null instead of an empty list makes loadPlacements report onNoPlacement when
        // every entry was rejected.
        return if (placements.isNullOrEmpty()) null else placements
    }

    fun init(context: Context, testMode: Boolean, deviceAdvertiseId: String?) {
        this.testMode = testMode
        (LogHelper.Companion).instance.debug("AdsHelper", "Init", null)
        (LogHelper.Companion).instance.debug("AdsHelper", "deviceAdvertiseId: $deviceAdvertiseId", null)
        FacebookAdsHelper.INSTANCE.init(context, testMode, deviceAdvertiseId)
        AdmobAdsHelper.instance.init(context, testMode, deviceAdvertiseId)
    }

    fun isAdsEnabled(): Boolean {
        return RemoteConfigStore.companion.instance.getBoolean("ad_enabled")
    }

    fun createInterstitial(
            context: Context,
            placementLabel: String,
            listener: AdEventListener?): InterstitialAdLoader? {
        // Returns null when the placement is disabled or has no usable ids, and the listener's
        // callback shows which case applied.
        return loadPlacements(
                placementLabel, AdTypes.INTERSTITIAL, listener) {
            InterstitialAdLoader(context, placementLabel, it, listener)
        }
    }

    fun isTestMode(): Boolean {
        return testMode
    }
}
