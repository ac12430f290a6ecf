/*
 * Walks the three achievement tabs opened from the profile: stage achievements, challenge rewards
 * loaded in two pages, and a rating that first shows an explanation dialog. belowTabs reads every
 * text on screen and keeps what follows the last tab title, so each check sees only the selected
 * page.
 */
package ru.melrano.achievement

import android.app.Activity
import app.achievement.topuser.AchievementTopUserInfoDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.auth.logInAndOpenFromProfile
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.green_marathon.R

class AchievementTest : AppTest() {
    @Test
    fun achievementsByStagesChallengeRewardsPagedAndTheRatingExplainedAndSorted() {
        val activity = logInAndOpenFromProfile(R.id.btnProfileAchievements)
        // Six texts are three achievements, each a title and a description. Waiting on the count
        // keeps a half-filled list out of the check.
        idleUntil { belowTabs(activity).size == 6 }
        assertEquals(listOf("Пробежки", "Сделай 1, 10 и 30 пробежек", "Дистанция", "Пробеги 10, 50 и 100 км в сумме",
            "Челленджи", "Заверши 1, 5 и 10 челленджей"), belowTabs(activity))

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        // The second page arrives with the request carrying after=, so the wait needs both that
        // request and texts on the page.
        idleUntil { backend.requestsWithQuery().any { it.contains("challenges?after=") } && belowTabs(activity).isNotEmpty() }
        assertEquals(listOf("Прыжки через скакалку", "Новогодний забег"), belowTabs(activity))
        // Exactly two calls in order: the first page without a cursor, then one with the cursor. A
        // third call would mean paging went on past the last page.
        assertEquals(listOf("GET v1/apps/rewards/achievements/challenges", "GET v1/apps/rewards/achievements/challenges?after=1706745600000"),
            backend.requestsWithQuery().filter { it.startsWith("GET v1/apps/rewards/achievements/challenges") })

        tabs.getTabAt(2)!!.select()
        idleUntil { fragments(activity.supportFragmentManager).any { it is AchievementTopUserInfoDialog } }
        val info = activity.shown<AchievementTopUserInfoDialog>()
        assertTrue(screenText(info.requireView()).contains(app.getString(R.string.achievement_top_user_info)))
        info.tap(R.id.button)
        // Eight texts are four users, each a name and a score out of 120, listed from highest
        // score to lowest.
        idleUntil { belowTabs(activity).size == 8 }
        assertTrue(fragments(activity.supportFragmentManager).none { it is AchievementTopUserInfoDialog })
        assertEquals(listOf("Анна", "120 из 120", "Глеб", "100 из 120", "Борис", "95 из 120", "Вера", "60 из 120"), belowTabs(activity))
    }

    /** What the shown tab's page holds: the texts after the last tab title. */
    private fun belowTabs(activity: Activity) = screenText(activity.window.decorView).dropWhile { it != "Рейтинг" }.drop(1)
}
