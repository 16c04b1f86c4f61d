/*
 * Maps a stored text-size factor onto a SeekBar centred on a factor of 1. Each change is forwarded
 * to the AlphaCallback, and the factor is saved only when the user releases the bar. createView
 * must bind the bar before the mapping helpers run, because they read its maximum.
 */
package app.ui.bottommenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.prefs.PrayPrefs;

import com.my.ie.common.base.AlphaCallback;

public class TextSizeMenu {

    private SeekBar seekBar;

    private Context context;
    private AlphaCallback target;
    private PrayPrefs settings;

    public TextSizeMenu(Context context, AlphaCallback target) {
        this.context = context;
        this.target = target;
        settings = new PrayPrefs(context);
    }

    private int progressFromTextSize(float textSize) {
        // The middle of the bar is factor 1, and each step is 0.005. With a max of 100, factor 1.1
        // gives 200 * 0.1 + 50 = 70. SeekBar clamps results outside its range.
        return (int)((200.0F * (textSize - 1.0F)) + (seekBar.getMax() / 2));
    }

    private void setupSeekBar() {
        float textSizeChange = settings.getTextSizeChange();
        // The position is set before the listener is attached, so the first placement does not
        // call the target.
        seekBar.setProgress(progressFromTextSize(textSizeChange));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the stored factor, so a release with no movement saves it unchanged.
            private float currentTextSize = textSizeChange;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentTextSize = textSizeFromProgress(progress);
                target.onAlpha(currentTextSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                settings.setTextSizeChange(currentTextSize);
            }
        });
    }

    private float textSizeFromProgress(float progress) {
        // This is the inverse of progressFromTextSize. With a max of 100, progress 70 gives (70 -
        // 50) * 0.005 + 1 = 1.1. The max / 2 is integer division, so an odd max rounds the centre
        // down.
        return ((progress - (seekBar.getMax() / 2)) * 0.005F) + 1.0F;
    }

    public View createView(ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.menu_component_text_size, group, false);
        seekBar = view.findViewById(ViewIds.bottom_menu_text_size_pb);
        setupSeekBar();
        return view;
    }

}
