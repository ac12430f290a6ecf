/*
 * A no-argument callback that cancels the fragment's banner page timer, if any.
 */
package app.home.banner

import ru.melrano.home.main.view.MainFragment

class CancelSlideTimerAction(private val fragment: MainFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.pageTimer?.cancel()
    }
}
