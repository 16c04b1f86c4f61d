/*
 * Debug logging helper that writes through android.util.Log only while AppConfig.debugEnabled is
 * true. A single instance is created lazily by LogHelperInitializer the first time
 * Companion.getInstance is called.
 */
package app.common;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LogHelper {
   /**
    * Holds the shared helper; the instance is built on the first getValue.
    */
   private static final Lazy lazyInstance = LazyKt.lazy(LogHelperInitializer.INSTANCE);
   public static final LogHelper.Companion Companion = new LogHelper.Companion((DefaultConstructorMarker)null);

   /**
    * The flag is read on every call, so toggling AppConfig.debugEnabled at runtime takes effect
    * immediately.
    */
   public final void debug(String tag, String message, Throwable t) {
      if(AppConfig.debugEnabled) {
         Log.d(tag, message, t);
      }

   }

   // Drops the throwable when bit 2 of the mask marks it as defaulted.
   public static void debug$default(LogHelper helper, String tag, String message, Throwable t, int mask, Object unused) {
      if((mask & 4) != 0) {
         t = null;
      }

      helper.debug(tag, message, t);
   }

   public static final Lazy getLazyInstance() {
      return lazyInstance;
   }

   private LogHelper() {
   }

   public LogHelper(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      /**
       * Property metadata for the delegated instance; the value itself always comes from
       * lazyInstance.
       */
      static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogHelper.Companion.class), "mInstance", "getMInstance()Lcom/my/ie/common/helper/LogHelper;"))};

      public final LogHelper getInstance() {
         return this.getMInstance();
      }

      /**
       * Returns the lazily held value; the first call runs LogHelperInitializer.invoke.
       */
      private final LogHelper getMInstance() {
         Lazy lazy = LogHelper.getLazyInstance();
         Companion companion = LogHelper.Companion;
         KProperty property = $$delegatedProperties[0];
         return (LogHelper)lazy.getValue();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
