/*
 * Builds a BottomMenu for a fragment by testing which capability interfaces the fragment
 * implements. It adds icons in a fixed order: verse, refresh, reset, mute, language. The text-size
 * slider and the brightness slider follow in the control group. A fragment that implements none of
 * these gets a menu with only the close button.
 */
package app.ui.bottommenu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.my.ie.common.base.AlphaCallback;
import com.my.ie.common.base.ProgressCallback;

public class BottomMenuFactory {

    public static BottomMenu create(Context context, Fragment fragment) {
        BottomMenu menu = new BottomMenu(context, fragment);
        if (fragment instanceof VerseSelectable) {
            menu.addItems(new VerseMenuItem());
        }

        if (fragment instanceof Refreshable) {
            menu.addItems(new RefreshMenuItem());
        }

        if (fragment instanceof Resettable) {
            menu.addItems(new ResetMenuItem());
        }

        if (fragment instanceof MuteToggle) {
            menu.addItems(new MuteMenuItem());
        }

        if (fragment instanceof LanguageSelectionListener) {
            menu.addItems(new LanguageMenuItem());
        }

        if (fragment instanceof AlphaCallback) {
            // Each slider is inflated against the menu's control group and then appended to it.
            menu.addView(new TextSizeMenu(context, (AlphaCallback) fragment).createView(menu.getMenuGroup()));
        }
        if (fragment instanceof ProgressCallback) {
            menu.addView(new BrightnessMenu(context, (ProgressCallback) fragment).createView(menu.getMenuGroup()));
        }
        return menu;
    }

}
