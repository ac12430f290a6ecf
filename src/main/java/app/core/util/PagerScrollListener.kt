/*
 * Animator listener that turns an animated integer into ViewPager2 fake drags. Each frame drags by
 * the negated change since the previous frame, so a fake drag must already be started.
 */
package app.core.util

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/*
    Обработчик анимации скролла страниц
 */
class PagerScrollListener(
    private val viewPager: ViewPager2,
    private var lastValue: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val currentValue = animator.animatedValue as Int
        val currentPxToDrag = (currentValue - lastValue).toFloat()

        viewPager.fakeDragBy(-currentPxToDrag)

        lastValue = currentValue
    }
}
