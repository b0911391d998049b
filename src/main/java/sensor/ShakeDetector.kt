/*
 * Detects shakes from three-axis sensor readings. Each event's values are divided by Earth gravity
 * and the vector length is taken. Above 2.3 g, the attached TaskDispatcher's activateApp() runs.
 * Both callbacks skip work while ErrorReporter.isCrashing is true for this detector and pass any
 * throwable to ErrorReporter.handleThrowable.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.dispatch.TaskDispatcher
import app.tornerix.ErrorReporter
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    var listener: TaskDispatcher? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (ErrorReporter.isCrashing(this)) return
        try {
            // Accuracy changes are ignored
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(this, th)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (ErrorReporter.isCrashing(this)) return
        try {
            listener?.apply {
                // Convert from ms-2 to Gs by dividing by the acceleration of gravity.
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // A device at rest reads about 9.81 m/s² in total, which gives 1 g, so passing 2.3
                // g needs roughly 22.6 m/s². Every reading above that threshold fires again.
                val geoForce = sqrt(x * x + y * y + z * z)
                if (geoForce > 2.3) {
                    // Here this is the TaskDispatcher receiver of apply, not the detector.
                    this.activateApp()
                }
            }
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(this, th)
        }
    }
}
