/*
 * Maps a stored brightness fraction onto a SeekBar and back. Every change is forwarded to the
 * ProgressCallback, and the value is saved only when the user releases the bar. The mapping
 * helpers read the bar's maximum, so they work only after createView has bound the bar.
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

import com.my.ie.common.base.ProgressCallback;

public class BrightnessMenu {

    private SeekBar seekBar;

    private Context context;
    private ProgressCallback target;
    private PrayPrefs settings;

    public BrightnessMenu(Context context, ProgressCallback target) {
        this.context = context;
        this.target = target;
        settings = new PrayPrefs(context);
    }

    /**
     * The scale is inverted, so progress 0 means brightness 1. With a max of 100, a brightness of
     * 0.25 gives progress 75.
     */
    private int progressFromBrightness(float brightness) {
        return (int)((1.0F - brightness) * seekBar.getMax());
    }

    private void setupSeekBar() {
        float brightness = settings.getBrightChange();
        // The position is set before the listener is attached, so the first placement does not
        // call the target.
        seekBar.setProgress(progressFromBrightness(brightness));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Starts at the stored value. A release with no movement therefore saves the same
            // brightness again.
            private float currentBrightness = brightness;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentBrightness = brightnessFromProgress(progress);
                target.onProgress(currentBrightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                settings.setBrightChange(currentBrightness);
            }
        });
    }

    private float brightnessFromProgress(float progress) {
        float max = seekBar.getMax();
        // This is the inverse of progressFromBrightness. With a max of 100, progress 75 gives (100
        // - 75) / 100 = 0.25.
        return (max - progress) / max;
    }

    public View createView(ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.menu_component_bright, group, false);
        seekBar = view.findViewById(ViewIds.bottom_menu_brightness_pb);
        setupSeekBar();
        return view;
    }

}
