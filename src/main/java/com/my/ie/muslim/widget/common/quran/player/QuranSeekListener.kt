/*
 * Turns user drags on the progress slider into seeks on the shared QuranPlayer, given as a
 * fraction of the slider's range; changes made in code are ignored.
 */
package com.my.ie.muslim.widget.common.quran.player

import android.widget.SeekBar
import com.my.ie.muslim.widget.component.QuranPlayer

class QuranSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && seekBar != null) {
            // Example: progress 50 on max 100 seeks to 0.5.
            QuranPlayer.getInstance().seekToFraction(progress.toFloat() / seekBar.max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
