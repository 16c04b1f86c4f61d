/*
 * Combines accelerometer and magnetometer readings into a heading that rotates the assigned view.
 * start registers this listener for both sensors and stop unregisters it. Each sensor event
 * overwrites the cached vector of its type. Once both types have arrived and a view is set, every
 * event recomputes the azimuth and turns the view by its negative. Nothing is drawn until
 * setGroupView has been called.
 */
package com.my.ie.muslim.solat.qibla.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Reads the phone's heading from the accelerometer and the magnetic field sensor and turns the
 * group view against it, so that the dial keeps pointing to true directions.
 */
public class Compass implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Latest raw readings, overwritten in place on every event; getRotationMatrix needs both.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * These stay false until the first reading of each type, so no heading is computed from a
     * vector that was never filled.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private View groupView;

    public Compass(Context context) {
        // A null context leaves sensorManager null, and start and stop then do nothing.
        this.sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public View getGroupView() {
        return groupView;
    }

    public void setGroupView(View groupView) {
        this.groupView = groupView;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // A sensor the device lacks is skipped. Without both types, onSensorChanged never reaches
        // the rotation step.
        if (accelerometer != null) {
            // SENSOR_DELAY_GAME delivers frequent updates, so the dial turns smoothly.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            // Unregisters this listener from every sensor it was registered for.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Copies x, y and z out of event.values rather than keeping the array, because the
            // framework may reuse it for later events.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic || groupView == null) {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot compute a matrix, for instance in free
        // fall, and the view then keeps its last rotation.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians from -pi to pi. For example, facing east
            // gives 90 degrees, so the view turns by -90 and the dial's north still points north.
            float azimuth = (float) Math.toDegrees(orientation[0]);
            groupView.setRotation(-azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
