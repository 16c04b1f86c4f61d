/*
 * Shows a full-width popup at the bottom of the screen with two containers. One is a row of icon
 * items made by MenuItemFactory objects. The other holds extra control views added directly. Each
 * icon item receives the popup so it can dismiss the menu after it acts, and the close button also
 * dismisses it. The constructor inflates and binds the views before the popup is created, so the
 * fields are set before any items are added.
 */
package app.ui.bottommenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.ids.LayoutIds;
import app.ids.StyleIds;
import app.ids.ViewIds;
import app.prefs.PrayPrefs;
import app.util.DisplayUtil;

public class BottomMenu {

    private PopupWindow popupWindow;

    private ViewGroup menuGroup;
    private ViewGroup iconGroup;
    protected Fragment fragment;

    BottomMenu(Context context, Fragment fragment) {
        this.fragment = fragment;
        new PrayPrefs(context);

        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_bottom_menu, null);
        bindViews(view);
        // The card style is applied to the root view before it becomes the popup content.
        DisplayUtil.applyCardStyle(context, view);

        // true makes the popup focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(StyleIds.MenuWindowAnim);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
    }

    private void bindViews(View view) {
        iconGroup = view.findViewById(ViewIds.bottom_menu_icon_group);
        view.findViewById(ViewIds.bottom_menu_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        menuGroup = view.findViewById(ViewIds.bottom_menu_group);
    }

    /**
     * Callers use this group as the parent when inflating control views, so their layout params
     * match the group before addView inserts them.
     */
    ViewGroup getMenuGroup() {
        return menuGroup;
    }

    void addView(View view) {
        menuGroup.addView(view);
    }

    void addItems(MenuItemFactory... menuItemFactoryList) {
        for (MenuItemFactory factory : menuItemFactoryList) {
            // Each factory gets the fragment to call back and the popup to dismiss. Icons appear
            // in the order the factories are passed.
            iconGroup.addView(factory.createView(fragment, iconGroup, popupWindow));
        }
    }

    public void show(View view) {
        // Anchored to the window of the given view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
