package app.achievement

import com.google.android.material.tabs.TabLayout
import f.h.a.f.b0.c
import ru.melrano.achievement.AchievementFragment
import ru.melrano.green_marathon.R

class AchievementTabConfigurator(val fragment: AchievementFragment) : c.b {
    /**
     * Positions must match the page order in AchievementPagerAdapter; any other position leaves
     * the tab without text.
     */
    override fun a(tab: TabLayout.Tab, position: Int) {
        tab.a(when (position) {
            0 -> R.string.achievement_general_title
            1 -> R.string.achievement_challenge_title
            2 -> R.string.achievement_rating_title
            else -> null
        }?.let { fragment.E(it) })
    }
}
