/*
 * Builds the verse icon for the bottom menu. A tap opens a dialog that lists every verse of the
 * fragment's current chapter. Picking a verse passes its zero-based position to the fragment's
 * onVerseSelected. The fragment is kept in a field so that showVersePicker can reach it, and each
 * createView call replaces it.
 */
package app.ui.bottommenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;

import com.my.ie.muslim.widget.common.quran.QuranTitle;

public class VerseMenuItem implements MenuItemFactory {

    private Fragment fragment;

    @Override
    public View createView(final Fragment fragment, ViewGroup group, final PopupWindow window) {
        // The fragment is saved before anything else because the click path later reads this
        // field, not the parameter.
        this.fragment = fragment;
        View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_bottom_menu, group, false);

        ImageView icon = view.findViewById(ViewIds.item_bottom_menu_icon);
        TextView label = view.findViewById(ViewIds.item_bottom_menu_label);

        icon.setImageResource(DrawableIds.ic_verse_new);
        label.setText(StringIds.sentence);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVersePicker();
                // The picker dialog is built and shown first, and then the bottom popup is closed.
                window.dismiss();
            }
        });

        return view;
    }

    private void showVersePicker() {
        final QuranTitle title = ((VerseSelectable) fragment).getTitle();
        // The chapter number is read once and captured for every row label.
        final int chapterNumber = title.getChapterNumber();

        ListView listView = (ListView) LayoutInflater.from(fragment.getContext())
                .inflate(LayoutIds.layout_simple_verse, null);
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // One row per verse of the chapter, as reported by the title.
                return title.getVerseCount();
            }

            @Override
            public Integer getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                // Every row has id 0. The selection handler relies only on the position.
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup group) {
                // Recycled row views are reused, and a row is inflated only when none is supplied.
                if (view == null) {
                    view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.simple_verse_item, group, false);
                }

                TextView textView = (TextView) view;
                // Labels are one-based, so position 0 shows as verse 1 of the chapter.
                textView.setText(view.getContext().getString(StringIds.verse, chapterNumber, (position + 1)));
                return view;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setView(listView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The position handed to the fragment is zero-based, and the dialog closes after the
        // callback. The cast holds because BottomMenuFactory adds this item only for
        // VerseSelectable fragments.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((VerseSelectable) fragment).onVerseSelected(position);
                dialog.dismiss();
            }
        });
    }
}
