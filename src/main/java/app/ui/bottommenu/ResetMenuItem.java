/*
 * Builds the reset icon for the bottom menu, using the same icon as refresh but a reset label. A
 * tap calls reset on the fragment and closes the popup. BottomMenuFactory adds this item only for
 * Resettable fragments, so the cast in the handler holds.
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

public class ResetMenuItem implements MenuItemFactory {

    @Override
    public View createView(final Fragment fragment, ViewGroup group, final PopupWindow popupWindow) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_bottom_menu, group, false);
        ImageView icon = view.findViewById(ViewIds.item_bottom_menu_icon);
        TextView label = view.findViewById(ViewIds.item_bottom_menu_label);

        icon.setImageResource(DrawableIds.btn_refresh_theme);
        label.setText(StringIds.reset);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Resettable) fragment).reset();
                // The popup closes after reset returns.
                popupWindow.dismiss();
            }
        });

        return view;
    }

}
