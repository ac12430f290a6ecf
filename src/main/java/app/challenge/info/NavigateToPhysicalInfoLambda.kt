package app.challenge.info

import app.common.navigateSafelyWithDefaults
import ru.melrano.green_marathon.R

class NavigateToPhysicalInfoLambda(private val owner: ChallengeOwner) : Function0<Unit> {

    override fun invoke() {
        val fragment = owner.getFragment()
        // Navigation runs only when N is set on the fragment.
        if (fragment.N != null) {
            c0.q.x0.a.g(fragment).navigateSafelyWithDefaults(R.id.action_super_challenge_to_userPhysicalInfoFragment)
        }
    }
}
