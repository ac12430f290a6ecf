/*
 * Mirrors run status updates onto the running screen by copying the run id into the view model,
 * setting the pause button's selected state and icon from whether the run is paused, and
 * refreshing the view model once the run is done.
 */
package app.run.progress

import android.content.Intent
import androidx.lifecycle.Observer
import app.ui.model.RunProgressUI
import app.ui.model.RunStatus
import app.view.binding.FragmentRunningBinding
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.green_marathon.R

class PauseStateObserver<T>(val fragment: RunningFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val runStatus = value as RunProgressUI

        fragment.viewModel.runId.value = runStatus.runId
        with(fragment.binding!! as FragmentRunningBinding) {
            val isPaused = runStatus.status == RunStatus.PAUSED
            // The icon checks below read this value, so the icon always matches the paused state.
            btnRunPause.isSelected = isPaused
            if (!isPaused) {
                if (!btnRunPause.isSelected)
                    btnRunPause.setImageResource(R.drawable.ic_pause)

                // Sent on every update that is not PAUSED, including DONE, so receivers may get it
                // many times.
                fragment.activity?.sendBroadcast(Intent("LOCATION_BROADCAST_CHECKOUT_ACTION"))
            } else {
                if (btnRunPause.isSelected) btnRunPause.setImageResource(R.drawable.ic_resume_run)
            }
        }
        if (runStatus.status == RunStatus.DONE) {
            fragment.viewModel.refresh()
        }
    }
}
