/*
 * Checks that the details screen of the seed's first challenge builds its four tabs and fills the
 * content area for the tab that is selected.
 */
package ru.melrano.challenge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.challenge.details.view.ChallengeDetailsFragment

class ChallengeDetailsTest : AppTest() {
    @Test
    fun detailsShowTheChallengeInItsTabs() {
        val details = openChallenge(openChallenges(), 1) as ChallengeDetailsFragment
        val tabs = details.binding.tabLayout

        // The tabs appear only after the data loads, so all four are awaited before their titles
        // are read.
        idleUntil { tabs.tabCount == 4 }
        assertEquals(listOf("Общее", "Дата", "Пробежка", "Прогресс"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab is selected at first, and its text must come from the loaded challenge.
        assertTrue(idleUntil { screenText(details.binding.challengeTabContent).contains("MaterialTextView[5 км за три пробежки]") })
        // Position 3 is the last tab, whose content lists the goal distance and time.
        openTab(details, 3)
        assertTrue(screenText(details.binding.challengeTabContent).containsAll(listOf("Дистанция", "5 км", "Время", "30 мин")))
    }
}
