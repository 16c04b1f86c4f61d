/*
 * Adds a bottom bar of five buttons to the reader: next, previous, play, text and theme.
 * onViewCreated finds the buttons, gives them one shared click listener, and sets the starting
 * enabled state of next and previous through updateNavButtons. Clicks go to showNextPage,
 * showPreviousPage, the abstract onPlayClick and onThemeClick, or a bottom text panel. Next and
 * previous are swapped when the is_right_to_left resource is true. updateNavButtons compares
 * getPageIndex with the size of getItems, and it needs the two navigation views that onViewCreated
 * stores.
 */
package app.reader;

import android.os.Bundle;
import android.view.View;

import app.core.main.feature.quran.BoolIds;
import app.ids.ViewIds;
import app.ui.bottommenu.BottomMenuFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reader menu fragment
 */
abstract public class ReaderMenuFragment extends ReaderBaseFragment
{
    /**
     * Kept as fields so updateNavButtons can enable and disable them after view creation. Both are
     * null until onViewCreated runs.
     */
    private View nextView;
    private View prevView;

    /**
     * One listener serves all five buttons and dispatches on the clicked view's id. Ids that match
     * none of the five do nothing.
     */
    private final View.OnClickListener menuClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View v)
        {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            int id = v.getId();
            if (id == ViewIds.quran_menu_next)
            {
                // In right-to-left layouts the buttons follow the visual direction, so the "next"
                // button turns to the previous page, and the "prev" button below does the
                // reverse.
                if (getResources().getBoolean(BoolIds.is_right_to_left))
                {
                    showPreviousPage();
                }
                else
                {
                    showNextPage();
                }
            }
            else if (id == ViewIds.quran_menu_prev)
            {
                if (getResources().getBoolean(BoolIds.is_right_to_left))
                {
                    showNextPage();
                }
                else
                {
                    showPreviousPage();
                }
            }
            else if (id == ViewIds.quran_menu_play)
            {
                onPlayClick();
            }
            else if (id == ViewIds.quran_menu_text)
            {
                openTextPanel();
            }
            else if (id == ViewIds.quran_menu_theme)
            {
                onThemeClick();
            }
        }
    };

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The base call runs first, so the swipe and overscroll wiring is in place before the
        // buttons are bound.
        super.onViewCreated(view, savedInstanceState);

        prevView = view.findViewById(ViewIds.quran_menu_prev);
        nextView = view.findViewById(ViewIds.quran_menu_next);

        // Play, theme and text are used without a null check, so a layout lacking any of them
        // throws NullPointerException at its setOnClickListener call. A missing prev or next fails
        // through Intrinsics.throwNpe instead.
        View playView = view.findViewById(ViewIds.quran_menu_play);
        playView.setOnClickListener(menuClickListener);

        View prevView = this.prevView;
        if (prevView == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        prevView.setOnClickListener(menuClickListener);

        View nextView = this.nextView;
        if (nextView == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        nextView.setOnClickListener(menuClickListener);

        View themeView = view.findViewById(ViewIds.quran_menu_theme);
        themeView.setOnClickListener(menuClickListener);

        View textView = view.findViewById(ViewIds.quran_menu_text);
        textView.setOnClickListener(menuClickListener);

        // Sets the starting enabled state from the page index read in onCreate.
        updateNavButtons();
    }

    /**
     * On theme click
     */
    abstract protected void onThemeClick();

    /**
     * On play click
     */
    abstract protected void onPlayClick();

    protected final void openTextPanel()
    {
        // Builds the text panel through BottomMenuFactory with this fragment and shows it over the
        // root view.
        BottomMenuFactory.create(getContext(), this).show(getView());
    }

    protected final void updateNavButtons()
    {
        // The forward button, which is prevView in right-to-left layouts, is disabled on the last
        // page. With 10 items, index 9 meets 9 >= 9; with no items the bound is -1, so index 0
        // also disables it.
        if (getPageIndex() >= getItems().size() - 1)
        {
            if (getResources().getBoolean(BoolIds.is_right_to_left))
            {
                View prevView = this.prevView;
                if (prevView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                prevView.setEnabled(false);
            }
            else
            {
                View nextView = this.nextView;
                if (nextView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                nextView.setEnabled(false);
            }
        }
        else
        {
            if (getResources().getBoolean(BoolIds.is_right_to_left))
            {
                View prevView = this.prevView;
                if (prevView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                prevView.setEnabled(true);
            }
            else
            {
                View nextView = this.nextView;
                if (nextView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                nextView.setEnabled(true);
            }
        }

        // The backward button is disabled at index 0 or below, so a single item at index 0
        // disables both buttons.
        if (getPageIndex() <= 0)
        {
            if (getResources().getBoolean(BoolIds.is_right_to_left))
            {
                View nextView = this.nextView;
                if (nextView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                nextView.setEnabled(false);
            }
            else
            {
                View prevView = this.prevView;
                if (prevView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                prevView.setEnabled(false);
            }
        }
        else
        {
            if (getResources().getBoolean(BoolIds.is_right_to_left))
            {
                View nextView = this.nextView;
                if (nextView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                nextView.setEnabled(true);
            }
            else
            {
                View prevView = this.prevView;
                if (prevView == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
                prevView.setEnabled(true);
            }
        }
    }
}
