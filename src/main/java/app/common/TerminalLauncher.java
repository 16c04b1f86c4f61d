/*
 * Starts a host activity, looked up by a fixed class-name string, and tells it which fragment and
 * theme to show through intent extras. All overloads funnel into launchByName, which copies the
 * caller's extras first.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalLauncher {
   public static final TerminalLauncher.Companion Companion = new TerminalLauncher.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      /**
       * The theme defaults to 0 when not given.
       */
      public final void launch(Context context, Class<? extends Fragment> fragment, Bundle extras) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(fragment, "fragment");
         this.launch(context, fragment, 0, extras);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Only the fragment's class name travels in the intent, not the class itself.
       */
      public final void launch(Context context, Class<? extends Fragment> fragment, int theme, Bundle extras) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(fragment, "fragment");
         String name = fragment.getName();
         Intrinsics.checkExpressionValueIsNotNull(name, "fragment.name");
         this.launchByName(context, name, theme, extras);
      }

      public final void launchByName(Context context, String fragmentName, int theme, Bundle extras) {
         try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fragmentName, "fragmentName");
            // A missing class makes Class.forName throw ClassNotFoundException, which the catch
            // rethrows unchanged.
            Intent intent = new Intent(context, Class.forName("com.my.ie.muslim.app.activity.TerminalActivity"));
            // Caller extras go in first, so "fragment" and "theme" overwrite any caller keys with
            // the same names.
            if(extras != null) {
               intent.putExtras(extras);
            }

            intent.putExtra("fragment", fragmentName);
            intent.putExtra("theme", theme);
            context.startActivity(intent);
         } catch (Throwable thrown) {
            // This also carries out the Intrinsics null-check failures raised inside the try.
            throw sneakyThrow(thrown);
         }
      }

      // Rethrows checked exceptions such as ClassNotFoundException without declaring them.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
