/*
 * start registers for the default accelerometer at UI rate, and stop unregisters this listener
 * from every sensor. In between, each reading's total acceleration in g is compared with SHAKE_G.
 */
package detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Calls its listener when the accelerometer reads more than 2.7 g, that is a shake.
 */
public final class ShakeDetector implements SensorEventListener {
    public static final float SHAKE_G = 2.7f;
    public final SensorManager sensorManager;
    public final Runnable listener;

    public ShakeDetector(SensorManager sensorManager, Runnable listener) {
        this.sensorManager = sensorManager;
        this.listener = listener;
    }

    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer, nothing is registered and no shake is ever reported.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The reading includes gravity, so a phone at rest gives about 1; for example, (20, 15,
        // 10) m/s² has length 26.93, which is 2.75 g and fires.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        // Checked per reading, so one shake can call the listener several times.
        if (g > SHAKE_G) {
            listener.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
