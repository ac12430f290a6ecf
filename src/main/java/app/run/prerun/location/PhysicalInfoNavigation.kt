/*
 * Navigates from the run screen to the physical info screen when invoked.
 */
package app.run.prerun.location

import app.common.navigateSafely
import androidx.navigation.fragment.findNavController
import ru.melrano.challenge.run.prerun.view.RunFragment
import ru.melrano.green_marathon.R

class PhysicalInfoNavigation(
		private val owner: RunFragment.RunFragmentHost
) : () -> Unit {

	/**
	 * Wraps the fragment in a RunFragmentHost so callers can pass the fragment directly.
	 */
	constructor(fragment: RunFragment) : this(RunFragment.RunFragmentHost(fragment))

	override fun invoke() {
		// Navigate only while the fragment still has its view
		owner.fragment.takeIf { it.view != null }?.let {
			navigateSafely(it.findNavController(), R.id.action_nav_run_to_userPhysicalInfoFragment)
		}
	}
}
