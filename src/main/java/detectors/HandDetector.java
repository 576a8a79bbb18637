/*
 * Each sensor event updates one of two saved readings. Once both exist, they are turned into a
 * rotation matrix and then into pitch and roll. callback runs on every event that finds both
 * angles under FLAT_DEGREES, so a phone left flat keeps calling it. The constructor only looks the
 * sensors up; registering this listener for them happens elsewhere.
 */
package detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hand reading: reads the accelerometer and the magnetometer and calls its callback when the
 * phone lies flat, face up, as on an open palm (pitch and roll within 10 degrees).
 */
public final class HandDetector implements SensorEventListener {
    public static final double FLAT_DEGREES = 10.0;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public final Runnable callback;
    private float[] gravity;
    private float[] geomagnetic;

    public HandDetector(SensorManager sensorManager, Runnable callback) {
        this.sensorManager = sensorManager;
        this.callback = callback;
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse an event's values array once the call
            // returns.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable matrix, as in free
        // fall, and then nothing is checked.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // orientation[1] is pitch and orientation[2] is roll, in radians; a phone lying face down
        // has roll near 180 degrees, so it does not pass.
        if (Math.abs(Math.toDegrees(orientation[1])) < FLAT_DEGREES
                && Math.abs(Math.toDegrees(orientation[2])) < FLAT_DEGREES) {
            callback.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
