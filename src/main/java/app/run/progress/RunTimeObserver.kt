/*
 * Shows the elapsed run seconds as an HH:mm:ss clock on the running screen.
 */
package app.run.progress

import androidx.lifecycle.Observer
import app.view.binding.FragmentRunningBinding
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RunTimeObserver<T>(val fragment: RunningFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val runSeconds = value as Int
        with(fragment.binding!! as FragmentRunningBinding) {
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Seconds become epoch milliseconds formatted in UTC, so no zone offset shifts the
            // clock: 3725 shows 01:02:05, and hours wrap after 23.
            tvCurrentRunTime.text = dateFormat.format(Date(runSeconds * 1000L))
        }
    }
}
