package app.run.common.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.base.broadcastAwait
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits every intent the receiver gets; register registers it, and it is unregistered when the
 * collection ends.
 */
fun Context.setBroadcastReceiverFlow(register: (Context, BroadcastReceiver) -> Unit): Flow<Intent> =
    callbackFlow { broadcastAwait(this@setBroadcastReceiverFlow, this, register) }
