/*
 * When called as a no-argument function, navigates from the owner's fragment to the physical-info
 * destination with default options.
 */
package app.challenge.info

import app.common.navigateSafely as navigateSafelyWithDefaults
import ru.melrano.green_marathon.R
import androidx.navigation.fragment.findNavController

class NavigateToPhysicalInfoLambda(private val owner: ChallengeOwner) : Function0<Unit> {

    override fun invoke() {
        val fragment = owner.getFragment()
        // Navigation is skipped when the fragment has no view.
        if (fragment.view != null) {
            fragment.findNavController().navigateSafelyWithDefaults(R.id.action_super_challenge_to_userPhysicalInfoFragment)
        }
    }
}
