/*
 * Hosts SettingsFragment in TerminalActivity and checks that each control reads and writes the
 * values kept by PrayPrefs. The controls are the language list, the auto-location switch and the
 * Quran push switch, checked again after the screen is reopened. Last is a zone picked in the
 * place-input screen, which must show back in its settings row. Values are written through
 * PrayPrefs before the screen opens, and read through it after a control changes.
 */
package com.my.ie.muslim.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import address.simple.SimpleAddress;
import app.prefs.PrayPrefs;

import com.my.ie.muslim.app.R;
import com.my.ie.muslim.app.activity.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final PrayPrefs prefs = new PrayPrefs(application);

    /**
     * Idles after setup so fragment transactions and posts have run before views are looked up.
     */
    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity openSettings() {
        return open(new Intent(application, TerminalActivity.class).putExtra("fragment", SettingsFragment.class.getName()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenLanguageIsStoredAndShown() {
        // Starts from language 0, so picking item 1 is a real change.
        prefs.setLang(0);
        Activity activity = openSettings();
        activity.findViewById(R.id.setting_language_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second entry, position and id 1, directly on the dialog's list view.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The stored value may be 1 or 2, but the row must show the second entry of
        // R.array.languages, and the activity must be finishing.
        assertTrue(prefs.getLang() == 1 || prefs.getLang() == 2);
        assertEquals(activity.getResources().getStringArray(R.array.languages)[1], text(activity, R.id.setting_language));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoLocationSwitchTurnsOffAndOn() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs.setAuto(true);
        prefs.setAddress("Perak", "Ipoh");
        Activity activity = openSettings();
        Switch auto = activity.findViewById(R.id.setting_auto_switch);
        // With the permission granted and auto stored as true, the switch must open checked.
        assertTrue(auto.isChecked());

        // setChecked runs the switch's listener, and each change must be stored at once, first off
        // and then on again.
        auto.setChecked(false);
        assertFalse(prefs.isAuto());
        auto.setChecked(true);
        assertTrue(prefs.isAuto());
    }

    @Test
    public void quranPushSwitchStaysOffWhenSettingsOpenAgain() {
        Switch push = openSettings().findViewById(R.id.setting_quran_push_cb);
        // The push switch must be shown and on by default; the click turns it off.
        assertTrue(push.isShown() && push.isChecked());
        push.performClick();

        // A second, separate settings activity must read the stored off state.
        assertFalse(((Switch) openSettings().findViewById(R.id.setting_quran_push_cb)).isChecked());
    }

    @Test
    public void zoneChosenInThePlaceInputShowsInItsRow() throws Exception {
        prefs.setAuto(false);
        prefs.setAddress("Selangor", "Shah Alam");
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_zone_view).performClick();
        // The zone row starts the place-input activity; that intent is built as its own
        // TerminalActivity below.
        Intent placeInput = shadowOf(application).getNextStartedActivity();

        FragmentActivity picker = (FragmentActivity) open(placeInput);
        Fragment input = picker.getSupportFragmentManager().getFragments().get(0);
        // onAddressSelected is found by reflection through the superclasses and called as if the
        // user had picked Ipoh in Perak.
        Method select = findSelect(input.getClass());
        select.setAccessible(true);
        select.invoke(input, new SimpleAddress("Malaysia", "Perak", "Ipoh"));
        shadowOf(Looper.getMainLooper()).idle();

        // The settings activity, still open, shows the pick as "city, state".
        assertEquals("Ipoh, Perak", text(settings, R.id.setting_zone_value));
    }

    private static Method findSelect(Class<?> type) throws NoSuchMethodException {
        // Walks from the class up through its superclasses; the most derived declaration wins, and
        // if none declares the method the search throws.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("onAddressSelected", SimpleAddress.class);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException("onAddressSelected");
    }
}
