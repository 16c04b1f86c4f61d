/*
 * Builds the mute icon for the bottom menu. Its icon and its mute or unmute label come from the
 * fragment's state at the moment the menu is built. A tap toggles muting through the fragment and
 * closes the popup.
 */
package app.ui.bottommenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;

public class MuteMenuItem implements MenuItemFactory {

    @Override
    public View createView(final Fragment fragment, ViewGroup group, final PopupWindow popupWindow) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_bottom_menu, group, false);

        // The cast holds because BottomMenuFactory adds this item only for MuteToggle fragments.
        final MuteToggle toggle = (MuteToggle) fragment;
        boolean muted = toggle.isMuted();
        int icon = toggle.getIcon();

        ImageView iconView = view.findViewById(ViewIds.item_bottom_menu_icon);
        TextView label = view.findViewById(ViewIds.item_bottom_menu_label);

        iconView.setImageResource(icon);
        // The label shows the action a tap will take: unmute when the fragment is currently muted.
        label.setText(muted ? StringIds.unmute_all : StringIds.mute_all);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment toggles first, and the popup is closed afterwards.
                toggle.onMuteToggled();
                popupWindow.dismiss();
            }
        });

        return view;
    }

}
