/*
 * Wraps a location flow and filters it by reading the shared state's status at each fix, so a
 * pause or stop takes effect from the next fix while the upstream stays collected throughout.
 */
package app.run.ui.filter

import android.location.Location
import app.ui.model.RunStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the fixes that arrive while the run is ACTIVE; fixes taken while paused or stopped
 * are dropped.
 */
class ForegroundLocationFlow(
    private val upstream: Flow<Location>,
    private val state: ForegroundJobState
) : Flow<Location> {

    override suspend fun collect(collector: FlowCollector<Location>) {
        upstream.collect { location ->
            if (state.status == RunStatus.ACTIVE) collector.emit(location)
        }
    }
}
