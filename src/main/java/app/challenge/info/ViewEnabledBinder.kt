/*
 * Each time it is invoked, it sets the given view's enabled state to the fragment's current
 * isAccessible value.
 */
package app.challenge.info

import android.view.View

internal class ViewEnabledBinder(
    private val holder: ChallengeRunFragment
) : (View, Int) -> Unit {
    override fun invoke(view: View, direction: Int) {
        view.isEnabled = holder.isAccessible
    }
}
