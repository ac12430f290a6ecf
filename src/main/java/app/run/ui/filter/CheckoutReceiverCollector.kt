/*
 * Turns checkout broadcasts sent to the job's application context into a flow. For each broadcast
 * that arrives while the given scope is active, it has the job send a track point built from the
 * shared state holder.
 */
package app.run.ui.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import app.run.common.flow.setBroadcastReceiverFlow

import ru.melrano.challenge.run.background.LocationForegroundJob

/** Слушает широковещательные события чекаута и отправляет точку трека */
internal class CheckoutReceiverCollector(
    private val job: LocationForegroundJob,
    private val stateHolder: ForegroundJobState
) {

    /**
     * Suspends for as long as the flow is collected, and ReceiverRegistrar is handed over to
     * register the receiver.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow = job.applicationContext
            .setBroadcastReceiverFlow(ReceiverRegistrar)
        flow.collect { intent ->
            if (scope.isActive) {
                job.sendTrackPoint(stateHolder)
            }
        }
    }

    private object ReceiverRegistrar : (Context, BroadcastReceiver) -> Unit {
        override fun invoke(context: Context, receiver: BroadcastReceiver) {
            val filter = IntentFilter("LOCATION_BROADCAST_CHECKOUT_ACTION")
            // The checkout broadcast comes from this app only; Android 13+ wants that said.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED) else context.registerReceiver(receiver, filter)
        }
    }
}
