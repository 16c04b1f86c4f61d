/*
 * Handles a choice in the language dialog. It stores the chosen index, broadcasts a
 * LanguageChangeEvent, closes the dialog, tells the fragment and then closes the bottom menu
 * popup.
 */
package app.ui.bottommenu;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import app.event.LanguageChangeEvent;
import app.prefs.PrayPrefs;

class LanguageChoiceListener implements DialogInterface.OnClickListener {

    final PrayPrefs prefs;
    final LanguageClickListener clickListener;

    LanguageChoiceListener(LanguageClickListener clickListener, PrayPrefs prefs) {
        this.clickListener = clickListener;
        this.prefs = prefs;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The list position is stored as the language index unchanged.
        prefs.setLang(which);
        EventBus.getDefault().post(new LanguageChangeEvent(which));
        // The cast on the next line holds because BottomMenuFactory adds the language item only
        // for LanguageSelectionListener fragments.
        dialogInterface.dismiss();
        ((LanguageSelectionListener) clickListener.fragment).onLanguageSelected(which);
        clickListener.window.dismiss();
    }
}
