/*
 * A callback run once location settings are on. It navigates through navigateSafely from the run
 * screen along action_nav_run_to_start_run, the same destination every time.
 */
package app.main.feature.ui.prerun.view

import androidx.navigation.fragment.findNavController
import app.common.navigateSafely
import ru.melrano.challenge.run.prerun.view.RunFragment
import ru.melrano.green_marathon.R

/**
 * Location settings are on: the run already going on is opened again.
 */
class ContinueRunAction(private val fragment: RunFragment) : () -> Unit {
    override fun invoke() {
        // Only while the screen still has its view.
        if (fragment.view != null) {
            navigateSafely(fragment.findNavController(), R.id.action_nav_run_to_start_run)
        }
    }
}
