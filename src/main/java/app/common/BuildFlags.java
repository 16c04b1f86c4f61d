/*
 * Exposes one shared FlagHolder through the static instance field. Its isEnabled check returns
 * true unconditionally.
 */
package app.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BuildFlags {
   public static final BuildFlags.FlagHolder instance = new BuildFlags.FlagHolder((DefaultConstructorMarker)null);

   public static final class FlagHolder {
      public final boolean isEnabled() {
         return true;
      }

      private FlagHolder() {
      }

      public FlagHolder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
