/*
 * Renders the resend countdown on the repeat button. While time remains, it shows the prefix and
 * the time left as mm:ss; at zero, it shows the plain resend text.
 */
package features.auth.flow.code

import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R

class ResendTimerObserver(private val activity: AuthCodeActivity) : Observer<Long?> {

    override fun onChanged(timeLeft: Long?) {
        // The button is clickable only when exactly zero milliseconds remain, which the countdown
        // posts on finish.
        activity.getBinding().btnAuthCodeRepeat.isClickable = timeLeft != null && timeLeft == 0L
        if (timeLeft == null || timeLeft != 0L) {
            val prefix = activity.getString(R.string.auth_send_code_again_in)
            val millis: Long = timeLeft!!
            // Remaining time is shown as mm:ss
            val format = SimpleDateFormat("mm:ss", Locale.getDefault())
            // UTC keeps Date(millis) from being shifted by the local offset, so 125000 ms formats
            // as 02:05.
            format.timeZone = TimeZone.getTimeZone("UTC")
            activity.getBinding().btnAuthCodeRepeat.text = "$prefix ${format.format(Date(millis))}"
        } else {
            activity.getBinding().btnAuthCodeRepeat.text = activity.getString(R.string.auth_send_code_again)
        }

    }

}
