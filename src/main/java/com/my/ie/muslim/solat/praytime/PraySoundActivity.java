/*
 * Shows which prayer's azan is sounding and offers to stop it. It takes the prayer from the
 * launching intent, or from the shared AzanPlayer when the intent has none. It fills in the name
 * and time, then wires the mute button to that same player.
 */
package com.my.ie.muslim.solat.praytime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.kit.feature.prayer.StringIds;
import app.prayer.util.PrayerNameFormatter;

import com.my.ie.muslim.R;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

/**
 * The azan popup: the prayer's name and time, and a button that mutes the azan and closes.
 */
public class PraySoundActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pray_sound);
        // The splash hands the prayer on as "pray_time"; without it the prayer last played is shown.
        PrayTimeEntity entity = getIntent().getParcelableExtra("pray_time");
        if (entity == null) {
            entity = AzanPlayer.getInstance(this).getCurrentEntity();
        }
        // With neither source available, the name and time views keep their layout defaults, but
        // the mute button still works.
        if (entity != null) {
            ((TextView) findViewById(R.id.pray_sound_name)).setText(new PrayerNameFormatter().formatName(this, entity.key));
            ((TextView) findViewById(R.id.pray_sound_time)).setText(entity.value);
        }
        Button mute = findViewById(R.id.pray_sound_mute);
        // Passing an int to setText makes it a string resource id.
        mute.setText(StringIds.mute);
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutes through the same shared AzanPlayer instance that supplied the fallback
                // prayer, then closes the popup.
                AzanPlayer.getInstance(PraySoundActivity.this).mute();
                finish();
            }
        });
    }
}
