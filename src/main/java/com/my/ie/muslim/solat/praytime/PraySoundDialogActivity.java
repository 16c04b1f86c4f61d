/*
 * Reuses all of PraySoundActivity's behaviour and changes only the window theme.
 */
package com.my.ie.muslim.solat.praytime;

import android.os.Bundle;

/**
 * The azan popup as a small window over whatever is on screen.
 */
public class PraySoundDialogActivity extends PraySoundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate, whose setContentView inflates the layout with
        // the active theme.
        setTheme(android.R.style.Theme_DeviceDefault_Dialog);
        super.onCreate(savedInstanceState);
    }
}
