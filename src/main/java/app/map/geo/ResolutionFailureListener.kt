/*
 * Reacts to a failed Play services task by starting the resolution carried in the failure's status
 * from the given activity. The result returns to that activity's onActivityResult with request
 * code 234.
 */
package app.map.geo

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.common.api.ApiException
import java.util.Objects

class ResolutionFailureListener(private val activity: Activity) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Only an ApiException whose status code is 6 is handled; any other exception returns
        // without action.
        if (e is ApiException && e.status.statusCode == 6) {
            try {
                // Starts the status's resolution when one is available
                val result: Status = e.status
                if (result.hasResolution()) {
                    val pendingIntent: PendingIntent = Objects.requireNonNull<PendingIntent>(result.resolution, "null reference")
                    activity.startIntentSenderForResult(pendingIntent.intentSender, 234, null, 0, 0, 0)
                }
            } catch (sie: IntentSender.SendIntentException) {
            } catch (cce: ClassCastException) {
            }
        }
    }
}
