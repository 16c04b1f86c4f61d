/*
 * Opens a single-choice language dialog on the fragment's activity, with the stored language
 * preselected. Clicks go to a LanguageChoiceListener, which reads this object's fragment and popup
 * fields to notify the fragment and close the menu.
 */
package app.ui.bottommenu;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.common.BuildFlags;
import app.ids.ResourceIds;
import app.prefs.PrayPrefs;

class LanguageClickListener implements View.OnClickListener {

    final Fragment fragment;
    final PopupWindow window;

    LanguageClickListener(LanguageMenuItem menuItem, Fragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.window = popupWindow;
    }

    @Override
    public void onClick(View view) {
        PrayPrefs prefs = new PrayPrefs(fragment.getActivity());
        int lang = prefs.getLang();

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // The build flag chooses which string array is shown. When the flag is off, a stored index
        // of 2 is preselected as 1, and any other index is used as it is.
        builder.setSingleChoiceItems(fragment.getResources().getStringArray(BuildFlags.instance.isEnabled() ? ResourceIds.languages : ResourceIds.languages_id),
                (!BuildFlags.instance.isEnabled() && lang == 2) ? 1 : lang,
                new LanguageChoiceListener(this, prefs));
        builder.show();
    }
}
