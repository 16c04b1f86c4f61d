/*
 * Contract for an analytics destination: log one int parameter, one string parameter, or a whole
 * parameter map.
 */
package app.analytics;

import java.util.Map;

public interface EventSink {
   void logInt(String eventName, String parameterName, int parameterValue);

   void logMap(String eventName, Map<String, ? extends Object> params);

   void logString(String eventName, String parameterName, String parameterValue);
}
