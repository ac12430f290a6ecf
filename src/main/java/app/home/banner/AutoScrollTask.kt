/*
 * Moves the fragment's banner pager one page forward with an animation, and does nothing while the
 * binding is null.
 */
package app.home.banner

import app.core.util.UiUtils.setCurrentItemAnimated
import ru.melrano.home.main.view.MainFragment

class AutoScrollTask(
    private val fragment: MainFragment,
    private val animationDuration: Long
) : Runnable {
    override fun run() {
        fragment._binding?.let { binding ->
            val pager = binding.pager
            // Wraps around: with 4 items, page 3 goes to page 0 and page 1 goes to page 2.
            if (pager.currentItem == fragment.infoGraphicAdapter.itemCount - 1) {
                pager.setCurrentItemAnimated(0, animationDuration)
            } else {
                pager.setCurrentItemAnimated(
                    pager.currentItem + 1,
                    animationDuration
                )
            }
        }
    }
}
