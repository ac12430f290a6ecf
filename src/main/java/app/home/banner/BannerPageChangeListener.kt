/*
 * Keeps the page indicator in step with the selected banner page, and stops the auto-scroll timer
 * after the user drags a page and lets it settle.
 */
package app.home.banner

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import ru.melrano.home.main.view.MainFragment

class BannerPageChangeListener(
    private val fragment: MainFragment,
    private val lastScrollState: Ref.ObjectRef<Int?>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment._binding?.pageIndicator?.setSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // A drag followed by settling marks a manual swipe.
        if (lastScrollState.element == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
            fragment.pageTimer?.cancel()
        }
        lastScrollState.element = state
    }

}
