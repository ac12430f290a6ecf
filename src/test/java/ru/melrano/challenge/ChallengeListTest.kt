/*
 * Checks the challenge list against the backend's seeded challenges. Each filter chip must list
 * its own ids, and a fetch made while the backend is unreachable must bring up the no-internet
 * snackbar.
 */
package ru.melrano.challenge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.tap
import ru.melrano.challenge.list.view.ChallengeListFragment
import ru.melrano.green_marathon.R

class ChallengeListTest : AppTest() {
    @Test
    fun eachChipListsItsChallenges() {
        val list = shownFragment(openChallenges()) as ChallengeListFragment
        // Null until the adapter holds a list, so a comparison made before the first page arrives
        // simply fails.
        fun listed() = list.adapter.currentList?.map { it.id }

        // The result of idleUntil is dropped here, so if the wait runs out, the assertEquals after
        // it reports the list actually held.
        idleUntil { listed() == listOf(1, 2, 3, 4, 5) }
        assertEquals(listOf(1, 2, 3, 4, 5), listed())
        list.tap(R.id.chipMyChallenges)
        idleUntil { listed() == listOf(1, 2, 3) }
        assertEquals(listOf(1, 2, 3), listed())
        list.tap(R.id.chipFinishedChallenges)
        idleUntil { listed() == listOf(4) }
        assertEquals(listOf(4), listed())
        list.tap(R.id.chipAllChallenges)
        idleUntil { listed() == listOf(1, 2, 3, 4, 5) }
        assertEquals(listOf(1, 2, 3, 4, 5), listed())
    }

    @Test
    fun challengesThatCannotBeFetchedShowTheError() {
        val activity = openChallenges()
        val list = shownFragment(activity) as ChallengeListFragment
        // The first load must finish before the backend goes unreachable; otherwise that load
        // would fail instead of the one the chip starts.
        idleUntil { list.adapter.currentList?.size == 5 }
        val messages = snackbars(activity)
        backend.setReachable(false)
        list.tap(R.id.chipMyChallenges)
        val offline = app.getString(R.string.app_error_no_internet)

        assertTrue(idleUntil { offline in messages })
    }
}
