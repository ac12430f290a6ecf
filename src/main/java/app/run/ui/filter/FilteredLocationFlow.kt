/*
 * Turns raw location updates into run snapshots. Each fix is compared with the tracker's previous
 * fix to get distance, elapsed seconds and a km/h speed, recorded as a checkpoint, and then saved
 * as the new previous fix. Every upstream item yields exactly one emission, either a built run or
 * null.
 */
package app.run.ui.filter

import android.location.Location
import app.ui.model.LocationCheckpointUI
import app.ui.model.RunUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredLocationFlow(
    private val upstream: Flow<Location>,
    private val tracker: ForegroundJobState,
) : Flow<RunUI?> {

    override suspend fun collect(collector: FlowCollector<RunUI?>) {
        upstream.collect { uiLocation ->
            val now = System.currentTimeMillis() / 1000L
            val distance = tracker.lastLocation?.distanceTo(uiLocation)
            // A last time of zero marks the first fix, so elapsed, and with it speed, stays null.
            val elapsed = if (tracker.lastTimeSeconds == 0L) null else now - tracker.lastTimeSeconds
            // m/s converted to km/h
            val speed = if (distance == null || elapsed == null || elapsed == 0L) {
                null
            } else {
                // For example, 50 m over 10 s is 5 m/s, which gives 18 km/h.
                distance / elapsed * 3.6f
            }

            val debugLine = "s=$speed t=$elapsed d=$distance"

            val point = LocationCheckpointUI(
                speed = speed,
                distance = distance,
                altitude = uiLocation.altitude,
                location = uiLocation,
                time = elapsed?.toInt(),
            )
            val run = tracker.points()
            if (run.isAccurate(point.speed)) {
                run.points.add(point)
                // Accepted points at 45 km/h or faster go into points but stay out of
                // filteredPoints; a point with unknown speed is kept in both.
                if (point.speed == null || point.speed < 45.0f) {
                    run.filteredPoints.add(point)
                }
            }
            tracker.lastLocation = uiLocation
            tracker.lastTimeSeconds = now

            val runUI = if (tracker.points().isAccurate(speed)) {
                tracker.buildRunUI()
            } else {
                null
            }

            collector.emit(runUI)

        }
    }
}
