/*
 * Feeds a ViewPager2 three achievement pages (general, QualeDex and top users), each built fresh
 * by a factory keyed by position, and the page count is the size of that map.
 */
package app.achievement.pager

import androidx.viewpager2.adapter.FragmentStateAdapter
import app.achievement.general.AchievementGeneralFragment
import app.achievement.topuser.AchievementTopUserFragment
import app.qualedex.QualeDexFragment
import androidx.fragment.app.Fragment

class AchievementPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val pageFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { AchievementGeneralFragment() },
        1 to { QualeDexFragment() },
        2 to { AchievementTopUserFragment() }
    )

    override fun getItemCount(): Int = pageFactories.size
    /**
     * A position without a factory throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = pageFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
