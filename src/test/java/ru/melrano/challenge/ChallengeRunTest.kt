/*
 * Runs the seed's first challenge from its run tab, with location permissions granted before each
 * test. Starting shows a countdown in tvStartTitle, after which the running screen appears. The
 * tests then check the Room table of stored runs and the WorkManager jobs tagged with
 * LocationForegroundJob's class name. The second test leaves the run and continues it. It checks
 * that continuing adds neither a second running tracker nor a second stored run.
 */
package ru.melrano.challenge

import android.Manifest
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.challenge.info.ChallengeRunFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrano.AppTest
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.challenge.run.background.LocationForegroundJob
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.data.room.Database
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

class ChallengeRunTest : AppTest() {
    /**
     * Granted on the application shadow before each test, so the run start finds fine, coarse and
     * background location already held.
     */
    @Before
    fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    /** Opens the run tab of the seed's first challenge, a run challenge the runner takes part in. */
    private fun openRunTab(activity: MainActivity): ChallengeRunFragment2 {
        // Position 2 of the details tabs is the run tab.
        openTab(openChallenge(activity, 1) as ChallengeDetailsFragment, 2)
        return activity.shown()
    }

    private fun waitForRunScreen(activity: MainActivity) {
        // Polls one idle round at a time, at most 100 rounds, and returns without failing; callers
        // assert the shown fragment afterwards.
        var seconds = 0
        while (shownFragment(activity) !is RunningFragment && seconds++ < 100) idle(1)
    }

    /**
     * Reads challenge_id from every stored run row straight from the database. generateSequence
     * ends at the first null, which moveToNext returning false produces, and use closes the cursor
     * after toList.
     */
    private fun storedChallengeIds() = Database.getInstance(app).openHelper.readableDatabase.query("SELECT challenge_id FROM RunEntity").use {
        generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList()
    }

    /**
     * Only RUNNING jobs count, so enqueued or finished trackers are left out; get() blocks on the
     * future.
     */
    private fun runningTrackers() = WorkManager.getInstance(app).getWorkInfosByTag(LocationForegroundJob::class.java.name).get()
        .count { it.state == WorkInfo.State.RUNNING }

    @Test
    fun afterTheCountdownTheRunScreenShowsAndTheRunIsTheChallenges() {
        val activity = openChallenges()
        val tab = openRunTab(activity)

        tab.tap(R.id.btnStartChallenge)
        idle(1)
        // One idle round into the countdown, its title shows a number from 1 to 10; toInt throws
        // if it shows anything else.
        assertTrue(tab.requireView().findViewById<TextView>(R.id.tvStartTitle).text.toString().toInt() in 1..10)
        waitForRunScreen(activity)

        assertTrue(shownFragment(activity) is RunningFragment)
        // The run row is written asynchronously, so it is awaited before being compared to exactly
        // [1].
        idleUntil { storedChallengeIds().isNotEmpty() }
        assertEquals(listOf(1), storedChallengeIds())
    }

    @Test
    fun continuingTheChallengeRunKeepsOneTracker() {
        val activity = openChallenges()
        // Start is tapped again during the countdown, one idle round after the first tap.
        openRunTab(activity).apply { tap(R.id.btnStartChallenge); idle(1); tap(R.id.btnStartChallenge) }
        waitForRunScreen(activity)
        // Back leaves the running screen for the details, where the run tab is reopened to
        // continue.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        openTab(shownFragment(activity) as ChallengeDetailsFragment, 2)

        activity.shown<ChallengeRunFragment2>().tap(R.id.btnStartChallenge)
        waitForRunScreen(activity)

        assertTrue(shownFragment(activity) is RunningFragment)
        // Exactly one running tracker and one stored run for challenge 1 show that continuing
        // reused the run.
        idleUntil { runningTrackers() == 1 }
        assertEquals(1, runningTrackers())
        assertEquals(listOf(1), storedChallengeIds())
    }
}
