/*
 * When created, it gets the AzanPlayer for this context, mutes it and finishes within the same
 * onCreate call, before any layout is set.
 */
package com.my.ie.muslim.solat.praytime;

import android.os.Bundle;

import com.my.ie.common.base.BaseTerminalActivity;

/** Mutes the azan and closes right away. */
public final class AzanNotificationActivity extends BaseTerminalActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AzanPlayer.getInstance(this).mute();
    finish();
  }
}
