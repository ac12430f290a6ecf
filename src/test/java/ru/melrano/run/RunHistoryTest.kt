/*
 * Checks the run history's two pages, free runs and challenge runs. They are FinishedRunsFragment
 * instances told apart by their IS_CHALLENGE_RUN argument. rows turns each laid-out row into its
 * date plus distance, so a whole page compares as one list. The test reads the free page, selects
 * the challenge tab and reads it, then returns to the free tab and opens a row's summary.
 */
package ru.melrano.run

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import e.a.a.a.history.ui.FinishedRunsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.green_marathon.R

class RunHistoryTest : AppTest() {
    /** Each row of a history page as its date and distance (km). */
    private fun rows(page: View): List<String> = page.findViewById<RecyclerView>(R.id.rvFinishedRunsList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            // Reads only rows that are laid out, because it walks the RecyclerView's children
            // rather than its adapter.
            it.findViewById<TextView>(R.id.tvFinishedRunDate).text.toString() + " " + it.findViewById<TextView>(R.id.tvFinishedRunDistance).text
        }
    }

    @Test
    fun eachTabListsItsRunsAndARowOpensItsSummary() {
        val activity = openRunTab()
        openHistory(activity)
        val history = shownFragment(activity)!!
        // The page is looked up again on every call, so a page created after a tab switch is still
        // found.
        val page = { challenge: Boolean ->
            fragments(activity.supportFragmentManager).filterIsInstance<FinishedRunsFragment>()
                .single { it.requireArguments().getBoolean("IS_CHALLENGE_RUN") == challenge }.requireView()
        }
        // Rows are newest first, and distances use the comma decimal format shown on screen.
        assertEquals(listOf("02 / 01 / 2025 3,1", "01 / 01 / 2025 5,2"), rows(page(false)))
        assertFalse(page(false).findViewById<View>(R.id.pbHistory).isShown)
        assertFalse(page(false).findViewById<View>(R.id.tvNoRuns).isShown)

        history.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        // The challenge page fills only after its tab is selected, so its rows are awaited.
        idleUntil { rows(page(true)).isNotEmpty() }
        assertEquals(listOf("03 / 01 / 2025 2,5"), rows(page(true)))

        history.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        idle(1)
        // Child 1 is the second row. Its summary must request run 1 from the backend and show that
        // row's distance.
        page(false).findViewById<RecyclerView>(R.id.rvFinishedRunsList).getChildAt(1).performClick()
        idle()
        val summary = shownFragment(activity) as FinishRunFragment
        idleUntil { screenText(summary.requireView()).contains("5,2") }
        assertTrue(backend.requests().contains("GET v1/apps/runs/1"))
        assertTrue(screenText(summary.requireView()).toString(), screenText(summary.requireView()).contains("5,2"))
    }
}
