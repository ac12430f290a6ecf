package app.run.ui.filter

import a0.a.e0_2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

import app.run.common.flow.setBroadcastReceiverFlow

import ru.melrano.challenge.run.background.LocationForegroundJob

/** Слушает широковещательные события чекаута и отправляет точку трека */
internal class CheckoutReceiverCollector(
    private val job: LocationForegroundJob,
    private val stateHolder: ForegroundJobState
) {

    /**
     * Sends a track point for every checkout broadcast while the scope is active.
     */
    suspend fun collect(scope: e0_2) {
        val flow = job.applicationContext
            .setBroadcastReceiverFlow(ReceiverRegistrar)
        flow.b { intent ->
            if (f.a.a.a.b.J(scope)) {
                job.sendTrackPoint(stateHolder)
            }
        }
    }

    /**
     * Registers the receiver for the checkout action only; the flow helper uses it to subscribe.
     */
    private object ReceiverRegistrar : (Context, BroadcastReceiver) -> Unit {
        override fun invoke(context: Context, receiver: BroadcastReceiver) {
            val filter = IntentFilter("LOCATION_BROADCAST_CHECKOUT_ACTION")
            context.registerReceiver(receiver, filter)
        }
    }
}
