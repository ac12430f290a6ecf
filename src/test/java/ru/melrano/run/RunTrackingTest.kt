/*
 * Covers a run from start to upload: the countdown and the location worker, a run continued after
 * leaving the live screen, the live figures while running and while paused, and a concurrency
 * check on TimerRegistry. The run tests use the RunSteps helpers. Results are read from on-screen
 * text, WorkManager's unique work named location, the Room RunEntity table and the backend's
 * stored runs.
 */
package ru.melrano.run

import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import app.timer.impl.registry.TimerRegistry
import androidx.work.WorkManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.tap
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.challenge.run.prerun.view.RunFragment
import ru.melrano.data.room.Database
import ru.melrano.green_marathon.R
import java.util.concurrent.CyclicBarrier

class RunTrackingTest : AppTest() {
    @Test
    fun startCountsDownAndOpensTheLiveRunWithTheTrackerRunning() {
        val activity = openRunTab()
        val runTab = shownFragment(activity) as RunFragment
        runTab.tap(R.id.btnStartRun)
        idle(1)
        val title = runTab.requireView().findViewById<TextView>(R.id.tvStartTitle)
        // The countdown shows 10 right after the tap and must then move to 9, proving it ticks.
        assertEquals("10", title.text.toString())
        idleUntil(4) { title.text.toString() == "9" }

        // Waits out the rest of the countdown until the live screen is shown.
        idleUntil(60) { shownFragment(activity) is RunningFragment }
        // getWorkInfosForUniqueWork returns a future, and get blocks for its list. A list holding
        // exactly one RUNNING state means one location worker is active.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("location").get().map { it.state } }
        idleUntil { work() == listOf(WorkInfo.State.RUNNING) }
        assertEquals(listOf(WorkInfo.State.RUNNING), work())
    }

    @Test
    fun aRouteRunInTheBackgroundIsStoredAndUploadedWithItsFigures() {
        val activity = openRunTab()
        startRunAtOnce(activity)
        // Back leaves the live screen while the run goes on, so the locations below arrive without
        // that screen shown.
        activity.onBackPressed()
        idle(1)
        runAlong(0..7)

        val runTab = shownFragment(activity) as RunFragment
        // The run tab offers to continue the run that is in progress.
        assertEquals("Продолжить", runTab.requireView().findViewById<TextView>(R.id.tvStartTitle).text.toString())
        runTab.tap(R.id.btnStartRun)
        idleUntil(5) { shownFragment(activity) is RunningFragment }
        shownFragment(activity)!!.requireView().findViewById<View>(R.id.btnRunPause).performLongClick()
        idleUntil(10) { shownFragment(activity) is FinishRunFragment }
        val stored = "SELECT net_id, finished, distance FROM RunEntity"
        // Waits until the stored run has a net_id, which shows the upload's result was recorded
        // locally.
        idleUntil { Database.getInstance(app).openHelper.readableDatabase.query(stored).use { it.moveToFirst() && !it.isNull(0) } }

        val uploaded = JsonParser.parseString(backend.json("runs")).asJsonArray.map { it.asJsonObject }.single { it["id"].asInt >= 1000 }
        listOf("distance", "duration", "speed").forEach { assertTrue(it, uploaded[it].asDouble > 0) }
        // Locations 0..7 are eight points, so eight non-empty checkpoint entries are expected.
        // Empty entries from a trailing semicolon are filtered out.
        assertEquals(8, uploaded["checkpoints"].asString.split(';').count { it.isNotEmpty() })
        Database.getInstance(app).openHelper.readableDatabase.query(stored).use {
            assertTrue(it.moveToFirst())
            assertEquals(uploaded["id"].asInt, it.getInt(0))
            // The finished column holds 1 for the stopped run.
            assertEquals(1, it.getInt(1))
            // The local and uploaded distances must agree within 0.01.
            assertEquals(uploaded["distance"].asDouble, it.getDouble(2), 0.01)
        }
    }

    @Test
    fun theLiveRunGrowsWithTheRouteStandsStillWhilePausedAndStopOpensTheFinishedRun() {
        val activity = openRunTab()
        val running = startRunAtOnce(activity)
        val time = running.requireView().findViewById<TextView>(R.id.tvCurrentRunTime)
        val distance = running.requireView().findViewById<TextView>(R.id.tvCurrentRunDistance)
        runAlong(0..5)
        idleUntil { time.text.isNotEmpty() }
        // The first time and distance are captured once the time shows, as the baseline for
        // growth.
        val shown = time.text.toString() to distance.text.toString()
        runAlong(6..11)
        // Time and distance come from the run's own threads: a slow machine only shows them later.
        assertTrue(idleUntil { time.text.toString() != shown.first && distance.text.toString() != shown.second })

        running.tap(R.id.btnRunPause)
        // The pause button is selected while paused. The extra idle lets pending updates land
        // before the paused figures are captured.
        idleUntil { running.requireView().findViewById<View>(R.id.btnRunPause).isSelected }
        idle(2)
        val paused = time.text.toString() to distance.text.toString()
        runAlong(12..17)
        // Locations sent while paused must leave both figures exactly as captured.
        assertEquals(paused, time.text.toString() to distance.text.toString())

        running.requireView().findViewById<View>(R.id.btnRunPause).performLongClick()
        idleUntil(10) { shownFragment(activity) is FinishRunFragment }
        idleUntil { backend.requests().contains("POST v1/apps/runs") }
        // Exactly one request starts with POST v1/apps/runs, so the run is uploaded once and no
        // other run post follows.
        assertEquals(listOf("POST v1/apps/runs"), backend.requests().filter { it.startsWith("POST v1/apps/runs") })
    }

    /** The live screen and the run worker set the run timer up at once: they must get the same one. */
    @Test
    fun theRunTimerSetUpFromTwoThreadsAtOnceIsOneTimer() {
        // Counts live threads named TimerHandlerThread.
        fun timerThreads() = Thread.getAllStackTraces().keys.count { it.name == "TimerHandlerThread" && it.isAlive }
        repeat(5) {
            val registry = TimerRegistry()
            val before = timerThreads()
            // A barrier of two releases both threads at the same moment, so their onSubmit calls
            // race.
            val together = CyclicBarrier(2)
            (1..2).map { Thread { together.await(); registry.onSubmit("run", null, true) }.apply { start() } }.forEach { it.join() }
            // Exactly one new thread after both calls means the registry set up one timer.
            // Repeating five times, each with a fresh registry, gives the race several chances to
            // show.
            assertEquals(before + 1, timerThreads())
        }
    }
}
