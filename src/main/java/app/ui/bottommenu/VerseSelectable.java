/*
 * Implemented by fragments that can jump to a verse of the chapter they report.
 */
package app.ui.bottommenu;

import com.my.ie.muslim.widget.common.quran.QuranTitle;

public interface VerseSelectable {
    void onVerseSelected(int verse);

    QuranTitle getTitle();
}
