/*
 * Builds the refresh icon for the bottom menu. A tap calls refresh on the fragment and closes the
 * popup. BottomMenuFactory adds this item only for Refreshable fragments, which is what lets the
 * cast inside the click handler succeed.
 */
package app.ui.bottommenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;

public class RefreshMenuItem implements MenuItemFactory {

    @Override
    public View createView(final Fragment fragment, ViewGroup group, final PopupWindow popupWindow) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_bottom_menu, group, false);
        ImageView icon = view.findViewById(ViewIds.item_bottom_menu_icon);
        TextView label = view.findViewById(ViewIds.item_bottom_menu_label);

        icon.setImageResource(DrawableIds.btn_refresh_theme);
        label.setText(StringIds.refresh);

        // The fragment is captured when the view is built, so the tap acts on that fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Refreshable) fragment).refresh();
                // The popup closes after refresh returns.
                popupWindow.dismiss();
            }
        });

        return view;
    }

}
