/*
 * Registers a channel-backed broadcast receiver through the caller's block, then suspends until
 * the producer channel closes. On close it unregisters that receiver, and any exception from
 * unregistering is swallowed.
 */
package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun broadcastAwait(context: Context, channel: ProducerScope<Intent>, receiverBlock: (Context, BroadcastReceiver)->Unit) : Unit {
    val receiver = ChannelBroadcastReceiver(channel)
    receiverBlock(context,receiver)
    // Suspends until the channel is closed, then unregisters the receiver
    channel.awaitClose {
        try {
            context.unregisterReceiver(receiver)
        } catch (exception: Exception) {

        }
    }
}
