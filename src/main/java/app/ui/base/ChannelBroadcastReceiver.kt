package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChannelBroadcastReceiver(private val channel: a0.a.j2.o<Intent>) : BroadcastReceiver() {
    /**
     * The intent is forwarded only when f.a.a.a.b.J approves the channel. Otherwise it is dropped.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (f.a.a.a.b.J(channel)) {
            channel.f(intent)
        }
    }
}
