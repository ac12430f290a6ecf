/*
 * A process-wide holder of the last touch time, set by reset and readable by any thread through
 * the volatile field.
 */
package ru.melrano.main

import android.os.SystemClock

/**
 * Remembers when the user last touched the main screen; MainActivity resets it on every touch.
 */
object TouchHelper {
    @Volatile
    var lastTouchTime: Long = 0L
        private set

    fun reset() {
        // elapsedRealtime is monotonic and includes deep sleep, so differences between readings
        // are real elapsed time. The value is 0 until the first reset.
        lastTouchTime = SystemClock.elapsedRealtime()
    }
}
