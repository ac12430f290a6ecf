/*
 * Turns a remaining time in milliseconds into the resend-code label on the email change screen,
 * and makes that label clickable only when the time reaches zero.
 */
package app.profile.settings

import core.callback.LoadCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.melrano.green_marathon.R
import ru.melrano.profile.settings.ProfileEmailChangeConfirmActivity

class EmailCodeTimerObserver<T>(private val activity: ProfileEmailChangeConfirmActivity) : LoadCallback<T> {
    override fun onChanged(time: T) {
        val millis = time as Long?
        activity.binding.tvEmailChangeSendAgain.isClickable = millis == 0L
        if (millis != 0L) {
            val title = activity.getString(R.string.auth_send_code_again_in)
            val value = millis!!
            // Remaining time is shown as minutes and seconds
            val timeZone = TimeZone.getTimeZone("UTC")
            // Formatting the millis as a UTC date gives the minutes and seconds of the duration.
            // For example, 90000 shows as 01:30. Only values under one hour display in full,
            // because the pattern has no hours field.
            val df = SimpleDateFormat("mm:ss", Locale.getDefault())
            df.timeZone = timeZone
            activity.binding.tvEmailChangeSendAgain.text = "$title ${df.format(Date(value))}"
        } else {
            // At zero the countdown text is replaced by the plain resend prompt.
            activity.binding.tvEmailChangeSendAgain.text = activity.getString(R.string.auth_send_code_again)
        }
    }
}
