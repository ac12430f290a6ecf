package ru.melrano.challenge

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.tap
import ru.melrano.challenge.list.view.ChallengeListFragment
import ru.melrano.green_marathon.R

class ChallengeListTest : AppTest() {
    @Test
    fun eachChipListsItsChallenges() {
        val list = shownFragment(openChallenges()) as ChallengeListFragment
        fun listed(chip: Int) = list.tap(chip).let { idle(2); list.adapter.currentList!!.map { it.id } }

        assertEquals(listOf(1, 2, 3, 4, 5), list.adapter.currentList!!.map { it.id })
        assertEquals(listOf(1, 2, 3), listed(R.id.chipMyChallenges))
        assertEquals(listOf(4), listed(R.id.chipFinishedChallenges))
        assertEquals(listOf(1, 2, 3, 4, 5), listed(R.id.chipAllChallenges))
    }
}
