/*
 * Opens MainActivity on tab 2 with a saved Kuala Lumpur location and shadow accelerometer and
 * magnetometer sensors. It checks the shown qibla bearing and distance text, then feeds one
 * reading from each sensor and checks the compass dial's rotation. After that it opens
 * QiblaActivity on its own, hosting QiblaFragment by class name, and checks that the theme menu
 * item starts another QiblaActivity.
 */
package com.my.ie.muslim.solat.qibla;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.widget.TextView;

import app.prefs.PrayPrefs;

import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QiblaTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsBearingAndDistanceAndTurnsWithThePhone() {
        // The permission and the saved location come first, so the screen can read a position when
        // it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location kualaLumpur = new Location("network");
        kualaLumpur.setLatitude(3.1390);
        kualaLumpur.setLongitude(101.6869);
        new PrayPrefs(app).saveLocation(kualaLumpur, false);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered before the activity is built, so the screen finds them when
        // it starts listening.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);

        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        // The bearing of -67.46 plus 360 is 292.54, which is shown as 292, so the fraction is
        // dropped rather than rounded.
        assertEquals("292°", text(activity, R.id.qiblat_direction));
        assertEquals(app.getString(R.string.distance_from_mekka, "6973km"), text(activity, R.id.qiblat_distance));

        // Lying flat with its top to the east, north is to the phone's left: the dial turns back 90°.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
        // The rotation needs both a gravity reading and a field reading, so the dial only turns
        // after the second one arrives.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetometer, new float[]{-20, 0, -40}).build(), magnetometer);
        // Allows half a degree of difference.
        assertEquals(-90, activity.findViewById(R.id.compass_groupview).getRotation(), 0.5);

        // The compass screen of its own (as BaseTerminalActivity.start opens it), whose menu opens another.
        Activity screen = Robolectric.buildActivity(QiblaActivity.class, new Intent(app, QiblaActivity.class)
                .putExtra("fragment", QiblaFragment.class.getName())).setup().get();
        // Draining the looper lets the fragment load the saved location and fill its text.
        ShadowLooper.idleMainLooper();
        assertEquals("292°", text(screen, R.id.qiblat_direction));
        shadowOf(screen).clickMenuItem(R.id.qiblat_theme);
        assertEquals(QiblaActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
