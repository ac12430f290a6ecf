/*
 * Renders each run snapshot on the running screen. It redraws the route polyline, leaves when the
 * run is invalid and moves to the finish screen once it stops. It also gates the add-image action
 * on the image count and formats distance, speed and pace. Old map objects are destroyed before
 * new ones are added, so each update replaces the route.
 */
package app.run.progress

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.map.MapPoint
import app.map.polyline.PolylineOptions
import app.ui.model.RunUI
import app.view.binding.FragmentRunningBinding
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.green_marathon.R
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RunStateObserver<T>(val fragment: RunningFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val run = value as RunUI
        val mapView = fragment.map

        with(fragment.binding!! as FragmentRunningBinding) {
            if (vgRunControls.isVisible.not())
                vgRunControls.visibility = View.VISIBLE

            fragment.routePolyline?.destroy()
            fragment.routePolyline = mapView?.addPolyline(
                    PolylineOptions(run.polyline.map { MapPoint(it.longitude, it.latitude) })
            )

            // An invalid run navigates up; a stopped run goes to finish only from the start-run
            // destination, so later updates after the move do not navigate again.
            if (run.isValid.not()) fragment.findNavController().navigateUp()
            else if (run.isRunning.not()) {
                val controller = fragment.findNavController()
                if (controller.currentDestination?.id == R.id.nav_start_run) {
                    pbFinishRun.visibility = View.GONE
                    // Finish gets the network id if present, else the local id, plus a flag saying
                    // which one was sent.
                    controller.navigateSafelyWithDefaults(
                            R.id.action_start_run_to_finish_run, bundleOf(
                            "FINISH_RUN_ID_EXTRA" to (run.netId ?: run.id),
                            "FINISH_RUN_IS_SYNCED_EXTRA" to (run.netId != null)
                    )
                    )
                }
            }

            // Below three images the toolbar action is visible and enabled; at three or more it is
            // disabled and INVISIBLE, keeping its layout space.
            val enableImage = run.images.size < 3
            fragment.toolbar?.actionIcon?.let { iconImageView ->
                iconImageView.visibility = if (enableImage) View.VISIBLE else View.INVISIBLE
            }
            fragment.toolbar?.actionIcon?.isEnabled = enableImage

            val format = NumberFormat.getNumberInstance(Locale("ru")).apply {
                roundingMode = RoundingMode.HALF_UP
                maximumFractionDigits = 2
            }
            // Distance is divided by 1,000 and rounded HALF_UP to two decimals in ru format: 5234
            // shows 5,23.
            tvCurrentRunDistance.text = format.format(run.distance / 1_000.0f)
            tvRunAverageSpeed.text = format.format(run.averageSpeed)
            tvRunTemp.text =
                    if (run.averageSpeed == 0.0f) fragment.getString(R.string.app_no_data)
                    else {
                        // Pace is 3600 divided by average speed in seconds, so 12.0 gives 300,
                        // shown as 05:00; zero speed is handled above to avoid dividing by zero.
                        val totalSeconds = 60.0f / run.averageSpeed * 60.0f
                        val dateFormat = SimpleDateFormat("mm:ss")
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        dateFormat.format(Date(totalSeconds.toInt() * 1000L))
                    }
        }
    }

}
