/*
 * Routes analytics events to an array of sinks and sets up the Facebook SDK. Callers either log a
 * single int or string parameter directly, or build a string-keyed map with EventBuilder and send
 * it as one event. Factory creates loggers and runs a one-time init guarded by a static flag. That
 * flag is shared by every logger in the process.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Fans each event out to every sink in order. There is always exactly one sink, a FacebookEventLogger
 * built from the given context.
 */
public final class EventLogger {
   /**
    * Set by Factory.init before any SDK call, so every later init call returns early whatever that
    * first call did.
    */
   private static boolean initialized;
   /**
    * Shared entry point for creating loggers and for the one-time init.
    */
   public static final EventLogger.Factory factory = new EventLogger.Factory((DefaultConstructorMarker)null);
   /**
    * Fixed at construction; each log call walks it in array order.
    */
   private final EventSink[] sinks;

   private EventLogger(Context context) {
      this.sinks = new EventSink[]{new FacebookEventLogger(context)};
   }

   /**
    * Delegates to the private constructor; this is the path Factory.create uses.
    */
   public EventLogger(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   /**
    * Static bridge that lets EventBuilder reach the private dispatch method.
    */
   public static final void sendTo(EventLogger logger, String eventName, HashMap params) {
      logger.dispatch(eventName, params);
   }

   /**
    * Hands the same map instance to every sink, without copying it.
    */
   private final void dispatch(String eventName, HashMap<String, Object> params) {
      EventSink[] sinks = this.sinks;
      int count = sinks.length;

      for(int i = 0; i < count; ++i) {
         EventSink sink = sinks[i];
         sink.logMap(eventName, params);
      }

   }

   public static final void setInitialized(boolean value) {
      initialized = value;
   }

   public static final boolean isInitialized() {
      return initialized;
   }

   /**
    * Nothing is logged until send is called on the returned builder.
    */
   public final EventLogger.EventBuilder event(String eventName) {
      Intrinsics.checkParameterIsNotNull(eventName, "eventName");
      return new EventLogger.EventBuilder(eventName, this);
   }

   /**
    * Fans one int parameter out to each sink; the value itself needs no null check.
    */
   public final void logInt(String eventName, String parameterName, int parameterValue) {
      Intrinsics.checkParameterIsNotNull(eventName, "eventName");
      Intrinsics.checkParameterIsNotNull(parameterName, "parameterName");
      EventSink[] sinks = this.sinks;
      int count = sinks.length;

      for(int i = 0; i < count; ++i) {
         EventSink sink = sinks[i];
         sink.logInt(eventName, parameterName, parameterValue);
      }

   }

   /**
    * All three strings are checked for null before any sink is called.
    */
   public final void logString(String eventName, String parameterName, String parameterValue) {
      Intrinsics.checkParameterIsNotNull(eventName, "eventName");
      Intrinsics.checkParameterIsNotNull(parameterName, "parameterName");
      Intrinsics.checkParameterIsNotNull(parameterValue, "parameterValue");
      EventSink[] sinks = this.sinks;
      int count = sinks.length;

      for(int i = 0; i < count; ++i) {
         EventSink sink = sinks[i];
         sink.logString(eventName, parameterName, parameterValue);
      }

   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final EventLogger create(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         return new EventLogger(context, (DefaultConstructorMarker)null);
      }

      /**
       * The Facebook SDK is initialized only if it is not already running. If it was started
       * elsewhere, appEvents has no effect. With appEvents true, debug mode and app-events logging
       * are set before sdkInitialize.
       */
      public final void init(Application application, boolean appEvents) {
         Intrinsics.checkParameterIsNotNull(application, "application");
         if(!EventLogger.isInitialized()) {
            EventLogger.setInitialized(true);
            if(!FacebookSdk.isInitialized()) {
               if(appEvents) {
                  FacebookSdk.setIsDebugEnabled(true);
                  FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
               }

               FacebookSdk.sdkInitialize(application);
            }

         }
      }
   }

   public static final class EventBuilder {
      private final EventLogger logger;
      /**
       * Accumulates parameters; putting a name a second time replaces its earlier value.
       */
      private HashMap<String, Object> params;
      private final String eventName;

      /**
       * Returns this so calls can be chained, for example event("x").param("a", "1").send().
       */
      public EventBuilder param(String parameterName, String parameterValue) {
         Intrinsics.checkParameterIsNotNull(parameterName, "parameterName");
         Intrinsics.checkParameterIsNotNull(parameterValue, "parameterValue");
         this.params.put(parameterName, parameterValue);
         return this;
      }

      /**
       * An event with no parameters is dropped silently. The map is not cleared, so a second send
       * repeats the same parameters.
       */
      public void send() {
         if(this.params.size() > 0) {
            EventLogger.sendTo(this.logger, this.eventName, this.params);
         }

      }

      public EventBuilder(String eventName, EventLogger logger) {
         Intrinsics.checkParameterIsNotNull(eventName, "eventName");
         Intrinsics.checkParameterIsNotNull(logger, "logger");
         this.eventName = eventName;
         this.logger = logger;
         this.params = new HashMap<>();
      }
   }
}
