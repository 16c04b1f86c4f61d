package app.ui.bottommenu;

/**
 * Implemented by fragments that take the language index picked in the dialog.
 */
public interface LanguageSelectionListener {
    void onLanguageSelected(int language);
}
