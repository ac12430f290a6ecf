/*
 * Supplies tab titles for a TabLayoutMediator: positions 0, 1 and 2 get the general, challenge and
 * rating strings resolved through the fragment, and any other position gets a null title.
 */
package app.achievement

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.melrano.achievement.AchievementFragment
import ru.melrano.green_marathon.R

class AchievementTabConfigurator(val fragment: AchievementFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(when (position) {
            0 -> R.string.achievement_general_title
            1 -> R.string.achievement_challenge_title
            2 -> R.string.achievement_rating_title
            else -> null
        }?.let { fragment.getString(it) })
    }
}
