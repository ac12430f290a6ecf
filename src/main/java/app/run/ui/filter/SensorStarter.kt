/*
 * Starts sensing for a run by registering the tracker's screen on/off receiver and listeners for
 * the gravity and accelerometer sensors. It then passes the time since the run started to the
 * tracker's tick handler. The gravity listener only stores the latest reading. The accelerometer
 * listener subtracts that reading to get linear acceleration and offers its magnitude to
 * avgAcceleration.
 */
package app.run.ui.filter

import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class SensorStarter(private val tracker: ForegroundJobState) {

    suspend fun start() {
        // If the context reference has been cleared, no receiver is registered.
        tracker.contextRef.get()?.registerReceiver(
            tracker.screenReceiver,
            IntentFilter().also {
                it.addAction(Intent.ACTION_SCREEN_OFF)
                it.addAction(Intent.ACTION_SCREEN_ON)
            }
        )
        // Latest gravity reading, shared by both listeners
        var gravityX = 0f
        var gravityY = 0f
        var gravityZ = 0f

        tracker.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)?.also {
            tracker.sensorManager.registerListener(
                object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent) {
                        gravityX = event.values[0]
                        gravityY = event.values[1]
                        gravityZ = event.values[2]
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
                },
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        // When there is no default accelerometer, the also block is skipped and lightSensorMissing
        // is set to true.
        tracker.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also {
            tracker.sensorManager.registerListener(
                object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent) {
                        // Until the first gravity event arrives, the gravity values are zero, so
                        // raw readings pass through; for example, (0, 0, 9.8) gives a magnitude of
                        // 9.8.
                        val x = event.values[0] - gravityX
                        val y = event.values[1] - gravityY
                        val z = event.values[2] - gravityZ
                        tracker.avgAcceleration.offer(sqrt(x * x + y * y + z * z))
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

                },
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } ?: run { tracker.lightSensorMissing = true }

        // Milliseconds since runStart.startTime, truncated to Int.
        val elapsed = (System.currentTimeMillis() - tracker.runStart.startTime).toInt()
        tracker.onTick(elapsed, tracker)

    }
}
