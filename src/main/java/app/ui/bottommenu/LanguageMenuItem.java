/*
 * Builds the language icon for the bottom menu's row from the shared item layout. A tap opens the
 * language dialog through LanguageClickListener, which keeps the fragment and the popup for use
 * once a choice is made.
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

public class LanguageMenuItem implements MenuItemFactory {

    @Override
    public View createView(Fragment fragment, ViewGroup group, PopupWindow popupWindow) {
        // The view is inflated against the group without attaching it, because BottomMenu adds it
        // to the row itself.
        View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_bottom_menu, group, false);

        ImageView icon = view.findViewById(ViewIds.item_bottom_menu_icon);
        TextView label = view.findViewById(ViewIds.item_bottom_menu_label);

        icon.setImageResource(DrawableIds.ic_lang_new);
        label.setText(StringIds.language);

        view.setOnClickListener(new LanguageClickListener(this, fragment, popupWindow));
        return view;
    }

}
