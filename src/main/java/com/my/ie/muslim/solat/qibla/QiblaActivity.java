package com.my.ie.muslim.solat.qibla;

import com.my.ie.common.base.BaseTerminalActivity;

/**
 * The Qibla compass on a screen of its own (opened from the Qibla menu); it hosts the fragment
 * class passed to BaseTerminalActivity.start, QiblaFragment.
 */
public class QiblaActivity extends BaseTerminalActivity {
}
