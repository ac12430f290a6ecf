package app.map.geo

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnFailureListener
import f.h.a.e.d.j.h
import java.util.Objects

class ResolutionFailureListener(private val activity: Activity) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Acts only on a status code of 6 from h; every other failure is ignored.
        if (e is h && e.a.b == 6) {
            try {
                // Starts the status's resolution when one is available
                val result: Status = e.a
                if (result.c()) {
                    val pendingIntent: PendingIntent = Objects.requireNonNull(result.d, "null reference")
                    // Request code 234 must match the one checked in the activity's result
                    // handling to recognise this resolution.
                    activity.startIntentSenderForResult(pendingIntent.intentSender, 234, null, 0, 0, 0)
                }
            } catch (sie: IntentSender.SendIntentException) {
            } catch (cce: ClassCastException) {
            }
        }
    }
}
