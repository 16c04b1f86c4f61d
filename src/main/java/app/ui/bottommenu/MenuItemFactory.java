/*
 * Builds one bottom-menu icon view, wired to the fragment it acts on and the popup it dismisses.
 */
package app.ui.bottommenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public interface MenuItemFactory {
    View createView(Fragment fragment, ViewGroup group, PopupWindow popupWindow);
}
