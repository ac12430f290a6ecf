/*
 * Keeps the elapsed-realtime time of the last movement, reset by markMovement and read back as an
 * age by millisSinceMovement, beside volatile fields that other threads can write.
 */
package app.run.ui.filter

import android.content.Context
import android.os.PowerManager
import android.os.SystemClock

/**
 * Clock of a tracked run: when the runner was last seen moving and whether the screen is on.
 * Times are taken from the monotonic elapsed-realtime clock.
 */
class SensorEventsBlock(context: Context) {
    @Volatile
    var screenOn: Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isInteractive ?: true

    /** Age of the run in milliseconds when the current tracking session started. */
    @Volatile
    var runAgeMillis: Int = 0

    @Volatile
    private var lastMovement: Long = now()

    fun now(): Long = SystemClock.elapsedRealtime()

    fun markMovement() {
        lastMovement = now()
    }

    /**
     * Counts from construction until the first markMovement; marked at 5000 and read at 8000 gives
     * 3000.
     */
    fun millisSinceMovement(): Long = now() - lastMovement
}
