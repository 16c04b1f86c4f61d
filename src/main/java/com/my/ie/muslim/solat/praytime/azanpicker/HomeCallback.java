/*
 * Host interface with two fragment hooks, showFragment and onPickerBack.
 */
package com.my.ie.muslim.solat.praytime.azanpicker;

import androidx.fragment.app.Fragment;

public interface HomeCallback {

	void showFragment(Fragment fragment);

	void onPickerBack(Fragment fragment);
}
