/*
 * Implements EventSink on top of the SDK's AppEventsLogger, which is created once per instance
 * from the given context. Each method packs its parameters into a Bundle and logs a single named
 * event.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class FacebookEventLogger(context: Context) : EventSink {

    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    private fun sendEvent(eventName: String, parameters: Bundle?) {
        logger.logEvent(eventName, parameters)
    }

    override fun logInt(eventName: String, parameterName: String, value: Int) {
        val params = Bundle()
        params.putInt(parameterName, value)
        sendEvent(eventName, params)
    }

    override fun logString(eventName: String, parameterName: String, parameterValue: String) {
        val params = Bundle()
        params.putString(parameterName, parameterValue)
        sendEvent(eventName, params)
    }

    override fun logMap(eventName: String, parameters: Map<String, Any?>) {
        // An empty map sends no event at all, whereas the single-value methods always send one.
        if (parameters.isNotEmpty()) {
            val params = Bundle(parameters.size)
            for ((key, value) in parameters) {
                // Int values keep their numeric type, and every other value is stored as a String.
                if (value is Int) {
                    params.putInt(key, value)
                } else {
                    params.putString(key, value as String)
                }
            }
            logger.logEvent(eventName, params)
        }
    }
}
