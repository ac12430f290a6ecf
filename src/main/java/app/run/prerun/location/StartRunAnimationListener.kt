/*
 * When the start button's animation ends, navigates to the run screen with shared-element
 * transitions for the button and toolbar. In parallel it restores the start card's views after a
 * short delay. Both steps run as coroutines in the fragment's lifecycle scope and are awaited
 * together. The other animator callbacks do nothing.
 */
package app.run.prerun.location

import android.animation.Animator
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.common.navigateSafely
import app.view.binding.ProgressCardBinding
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.melrano.challenge.run.prerun.view.RunFragment
import ru.melrano.green_marathon.R

class StartRunAnimationListener(
		private val binding: ProgressCardBinding,
		private val fragment: RunFragment
) : Animator.AnimatorListener {

	override fun onAnimationStart(p0: Animator?) {}

	override fun onAnimationEnd(p0: Animator?) {
		fragment.lifecycleScope.launch {
			// Without a toolbar binding, neither the navigation nor the reset happens, so the card
			// stays in its animated state.
			if (fragment.toolbarBinding != null) {
				val navigationJob = async {
					// Each view is paired with its own transitionName, which the destination uses
					// to match shared elements.
					val sharedElements = arrayOf<Pair<View, String>>(
							Pair(binding.btnStartRun, binding.btnStartRun.transitionName),
							Pair(fragment.toolbarBinding!!.toolbar, fragment.toolbarBinding!!.toolbar.transitionName)
					)

					val extras = FragmentNavigatorExtras(*sharedElements)

					navigateSafely(fragment.findNavController(),
							R.id.action_nav_run_to_start_run,
							null, null, extras)
				}

				// Restore the start screen after a short pause
				val backToNormalJob = async {
					// lifecycleScope runs on the main dispatcher, so these view changes happen on
					// the UI thread after 150 ms.
					delay(150)

					binding.tvStartTitle.alpha = 1f
					binding.tvStartDescription.alpha = 1f

					binding.btnStartRun.scaleX = 1f
					binding.btnStartRun.scaleY = 1f
					binding.btnStartRun.scaleY = 1f


					// Clicks are re-enabled last, after opacity and scale are restored.
					binding.btnStartRun.isClickable = true
				}

				// The launched coroutine finishes only when both jobs are done; if the lifecycle
				// scope is cancelled first, both stop.
				awaitAll(navigationJob, backToNormalJob)
			}
		}
	}

	override fun onAnimationCancel(p0: Animator?) {}

	override fun onAnimationRepeat(p0: Animator?) {}
}
