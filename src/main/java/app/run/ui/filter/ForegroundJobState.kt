/*
 * Holds everything the foreground run worker shares while tracking one run, and turns it into a
 * RunUI. The status drives the rest: update and updateStatus move it, ForegroundLocationFlow
 * passes fixes only while it is ACTIVE, and DONE releases every sensor listener and the screen
 * receiver. The clock is the shared still-timer: resumes, accelerometer averages, accepted fixes
 * and the first tick mark movement, while RunTracker, polled each tick, asks NotificationPolicy
 * whether the runner has been still too long and then emits on checks. buildRunUI adds the
 * recorded points, distance and timer seconds to runStart.
 */
package app.run.ui.filter

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.di.RunBiometrics
import app.ui.model.RunStatus
import app.ui.model.RunUI
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.ref.WeakReference

/**
 * State of the run tracked by the foreground worker: its status, the running time reported by the
 * timer, the route recorded since the worker started and the sensors that tell whether the runner
 * still moves. The run as it stood when tracking (re)started is [runStart]; everything recorded
 * here is added to it.
 */
class ForegroundJobState(
    context: Context,
    run: RunUI,
    sensorManager: SensorManager,
    val clock: SensorEventsBlock,
    /** Told whether location permission was granted when the location subscription starts. */
    private val cancelable: (Boolean) -> Unit,
    private val biometrics: RunBiometrics
) {
    /**
     * Held weakly; once the context is gone, the location flow treats permission as missing and
     * release can no longer unregister the screen receiver.
     */
    val contextRef = WeakReference(context)

    /** The run as it was when tracking started: a new empty run, or the one restored from storage. */
    val runStart: RunUI = run

    /** Sensor registrations made for this run, all removed when the run is done. */
    val sensorManager = SensorRegistrations(sensorManager)

    /** Current status; the repository's progress stream and the worker change it. */
    @Volatile
    var state: RunStatus = RunStatus.PREPARING
        /**
         * Written only through setStatus, update and updateStatus; the volatile write makes a
         * change visible to readers on other threads, such as ForegroundLocationFlow.
         */
        private set

    val status: RunStatus get() = state

    /** Running time in seconds, from the run timer; pauses are not counted. */
    @Volatile
    var result: Int = run.time

    /** The last fix received, accepted or not, and when it came (epoch seconds, 0 = none yet). */
    var lastLocation: Location? = null
    var lastTimeSeconds: Long = 0L

    /** Set when the device has no accelerometer, so movement is judged from locations only. */
    var lightSensorMissing = false

    /** Linear acceleration magnitudes (m/s²) of the last moments. */
    val avgAcceleration = AccelerationWindow(ACCELERATION_SAMPLES)

    private val runPoints = RunPoints()

    val notificationPolicy = NotificationPolicy()

    val tracker = RunTracker()

    /**
     * Keeps clock.screenOn in step with the screen; other actions are ignored. It is unregistered
     * in release.
     */
    val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> clock.screenOn = true
                Intent.ACTION_SCREEN_OFF -> clock.screenOn = false
            }
        }
    }

    /**
     * Device fixes about every second. Without location permission nothing is emitted; the
     * outcome of the permission check is passed to [cancelable] either way.
     */
    val locationFlow: Flow<Location> = callbackFlow {
        val context = contextRef.get()
        // A context that is gone or a missing location service counts the same as no permission.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val granted = context != null && manager != null && hasLocationPermission(context)
        // cancelable hears the outcome before anything is registered, even when the flow is about
        // to close.
        cancelable(granted)
        if (!granted || manager == null) {
            // callbackFlow fails if its block returns while the channel is still open, so the flow
            // is closed before the early return.
            close()
            return@callbackFlow
        }
        // trySend never suspends, so the main-looper callback is never blocked; a fix is dropped
        // when the flow's buffer is full.
        val listener = LocationListener { location -> trySend(location) }
        val enabled = manager.getProviders(true)
        // GPS alone when it is enabled, otherwise every enabled provider; with none enabled
        // nothing is requested and the flow emits nothing until it is cancelled.
        val providers = if (LocationManager.GPS_PROVIDER in enabled) listOf(LocationManager.GPS_PROVIDER) else enabled
        try {
            providers.forEach { provider ->
                manager.requestLocationUpdates(
                    provider, LOCATION_INTERVAL_MILLIS, 0f, listener, Looper.getMainLooper()
                )
            }
        } catch (e: SecurityException) {
            // the permission was revoked between the check and the request
            close(e)
        }
        // Runs on cancellation and after close(e) alike, so a partly made registration is removed
        // too.
        awaitClose { manager.removeUpdates(listener) }
    }

    /** Points recorded since tracking started. */
    fun points(): RunPoints = runPoints

    /**
     * The run with everything recorded so far: route and distance of the accepted points below
     * vehicle speed, time from the timer, average speed in km/h and calories (small calories, as
     * stored) from the runner's weight.
     */
    fun buildRunUI(): RunUI {
        // Copied to a list first, so the distance and the polyline come from the same set of
        // points.
        val recorded = runPoints.filteredPoints.toList()
        // Points with no distance add nothing; the sum is taken in Double and narrowed to Float.
        val distance = runStart.distance + recorded.sumOf { (it.distance ?: 0f).toDouble() }.toFloat()
        val time = result
        // A zero time gives speed 0 rather than a division by zero; e.g. 1000 m in 300 s gives
        // 1000 / 300 × 3.6 = 12 km/h.
        val averageSpeed = if (time > 0) distance / time * 3.6f else 0f
        // e.g. a 70 kg runner over 1000 m gives 70 × 1000 × 1 = 70000 small calories, i.e. 70
        // kcal.
        val calories = biometrics.userWeight * distance * KCAL_PER_KG_KM
        // The recorded points are appended to the start polyline, and isRunning stays true until
        // DONE, so a paused run still counts as running.
        return runStart.copy(
            polyline = runStart.polyline + recorded.map { it.location },
            averageSpeed = averageSpeed,
            distance = distance,
            time = time,
            isRunning = state != RunStatus.DONE,
            calories = calories
        )
    }

    /** The run as it is now, for a save. */
    fun run(): RunUI = buildRunUI()

    /** The run as it is when it stops. */
    fun snapshot(): RunUI = buildRunUI()

    /** Sets the status tracking starts with. */
    fun setStatus(status: RunStatus) {
        state = status
    }

    /**
     * Applies a status reported by the repository. On a resume the fix before the pause is
     * forgotten, so the way covered while paused is not counted.
     */
    fun update(status: RunStatus) {
        if (state == RunStatus.PAUSED && status == RunStatus.ACTIVE) {
            lastLocation = null
            lastTimeSeconds = 0L
            // The still timer restarts as well, so the time spent paused does not count as
            // standing still.
            clock.markMovement()
        }
        updateStatus(status)
    }

    /** Changes the status; once DONE the sensors and the screen receiver are released. */
    fun updateStatus(status: RunStatus) {
        state = status
        // A second DONE runs release again: the listener list is already empty, and the repeated
        // unregisterReceiver throws the IllegalArgumentException caught there.
        if (status == RunStatus.DONE) release()
    }

    /**
     * First tick of a tracking session, elapsedMillis after the run started: the wait for the
     * runner to move starts now.
     */
    fun onTick(elapsedMillis: Int, tracker: ForegroundJobState) {
        // Works on the state passed in, not on this instance; the still check also runs once right
        // away.
        tracker.clock.markMovement()
        tracker.clock.runAgeMillis = elapsedMillis
        tracker.tracker.update()
    }

    private fun release() {
        // Sensors are released first, so their listeners go even when the context is already gone.
        sensorManager.unregisterAll()
        try {
            contextRef.get()?.unregisterReceiver(screenReceiver)
        } catch (e: IllegalArgumentException) {
            // the receiver was never registered
        }
    }

    private fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Refreshed on every timer tick: notes movement seen by the accelerometer and asks "are you
     * still running?" once the runner has not moved for a while.
     */
    inner class RunTracker {
        private val stillRunningChecks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** Emits when the runner should be asked whether the run goes on. */
        val checks: SharedFlow<Unit> get() = stillRunningChecks

        fun update() {
            // Skipped when lightSensorMissing is set; e.g. samples 0.5, 1.5 and 1.3 average 1.1
            // m/s², which reaches MOVING_ACCELERATION and counts as movement.
            if (!lightSensorMissing && avgAcceleration.average() >= MOVING_ACCELERATION) {
                clock.markMovement()
            }
            // asked is set before emitting, so one still spell gives a single check; tryEmit never
            // suspends, and with no collector, or a slow one whose single extra slot is full, the
            // signal is lost while asked stays true.
            if (notificationPolicy.shouldAsk()) {
                notificationPolicy.asked = true
                stillRunningChecks.tryEmit(Unit)
            }
        }
    }

    /**
     * Decides about the "are you still running?" notification: asked after a still spell while
     * ACTIVE, removed as soon as the runner moves again.
     */
    inner class NotificationPolicy {
        @Volatile
        var asked = false

        /**
         * e.g. ACTIVE, not yet asked and last movement 300000 ms ago meets the five-minute limit
         * exactly.
         */
        fun shouldAsk(): Boolean =
            state == RunStatus.ACTIVE && !asked && clock.millisSinceMovement() >= STILL_LIMIT_MILLIS

        /** Called for every accepted fix, which means the runner moves. */
        fun shouldCancelNotification(): Boolean {
            // Returns whether a question was pending, so the caller knows to remove it; the still
            // timer restarts either way.
            clock.markMovement()
            val wasAsked = asked
            asked = false
            return wasAsked
        }
    }

    companion object {
        const val LOCATION_INTERVAL_MILLIS = 1_000L
        /**
         * Window size for avgAcceleration: only the 50 latest magnitudes count.
         */
        const val ACCELERATION_SAMPLES = 50
        /** Average linear acceleration (m/s²) that counts as running. */
        const val MOVING_ACCELERATION = 1.0f
        /** How long the runner may stand still before being asked. */
        const val STILL_LIMIT_MILLIS = 5 * 60 * 1_000L
        /** Energy of running: about one kilocalorie per kilogram and kilometre, i.e. per kg and metre in small calories. */
        const val KCAL_PER_KG_KM = 1.0f
    }
}

/**
 * The last [capacity] values offered and their average.
 */
class AccelerationWindow(private val capacity: Int) {
    private val values = ArrayDeque<Float>()

    @Synchronized
    fun offer(value: Float): Boolean {
        values.addLast(value)
        // Keeps at most capacity values by dropping the oldest, so with capacity 50 the 51st value
        // evicts the first; offer always returns true.
        if (values.size > capacity) values.removeFirst()
        return true
    }

    /**
     * An empty window averages 0, below MOVING_ACCELERATION, so no samples never count as
     * movement.
     */
    @Synchronized
    fun average(): Float = if (values.isEmpty()) 0f else values.sum() / values.size
}

/**
 * The SensorManager calls of a run; every listener registered through it can be removed at once.
 */
class SensorRegistrations(private val manager: SensorManager) {
    /**
     * Every access is synchronized on the list itself.
     */
    private val listeners = mutableListOf<SensorEventListener>()

    fun getDefaultSensor(type: Int): Sensor? = manager.getDefaultSensor(type)

    fun registerListener(listener: SensorEventListener, sensor: Sensor, samplingPeriodUs: Int): Boolean {
        // The listener is recorded before the manager is asked, and stays listed even if the
        // manager refuses it.
        synchronized(listeners) { listeners.add(listener) }
        return manager.registerListener(listener, sensor, samplingPeriodUs)
    }

    fun unregisterAll() {
        synchronized(listeners) {
            // Unregistering inside the lock keeps a concurrent registerListener from adding a
            // listener between the loop and clear, where it would be forgotten.
            listeners.forEach { manager.unregisterListener(it) }
            listeners.clear()
        }
    }
}
