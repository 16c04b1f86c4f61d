/*
 * No-argument function object that LogHelper's lazy holder calls to build the shared LogHelper.
 * INSTANCE is the single reused copy.
 */
package app.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class LogHelperInitializer extends Lambda<LogHelper> implements Function0<LogHelper> {
   public static final LogHelperInitializer INSTANCE = new LogHelperInitializer();

   @Override
   public final LogHelper invoke() {
      return new LogHelper((DefaultConstructorMarker)null);
   }

   LogHelperInitializer() {
      super(0);
   }
}
