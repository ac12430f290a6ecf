package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * receiverBlock is expected to register the receiver, because the receiver is unregistered here
 * once the wait ends.
 */
suspend fun broadcastAwait(context: Context, channel: a0.a.j2.o<Intent>, receiverBlock: (Context, BroadcastReceiver)->Unit) : Unit {
    val receiver = ChannelBroadcastReceiver(channel)
    receiverBlock(context,receiver)
    // Suspends until the channel is closed, then unregisters the receiver
    a0.a.j2.m.a(channel) {
        // Failures from unregistering are swallowed, for example when receiverBlock never
        // registered the receiver.
        try {
            context.unregisterReceiver(receiver)
        } catch (exception: Exception) {

        }
    }
}
