package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

class ChannelBroadcastReceiver(private val channel: ProducerScope<Intent>) : BroadcastReceiver() {
    /**
     * The intent is forwarded only while the channel is active. Otherwise it is dropped.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (channel.isActive) {
            channel.trySend(intent)
        }
    }
}
