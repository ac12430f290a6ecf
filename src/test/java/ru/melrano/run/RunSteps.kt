/*
 * Shared steps for the run tests, written as extensions on AppTest so they can use its app,
 * backend and idling helpers. openRunTab logs in with location granted and switches to the run
 * tab. startRunAtOnce skips the countdown, runAlong feeds GPS locations, and runAndStop combines
 * them and stops the run with a long press. openHistory and openRunSummary reach finished runs.
 * openRunTab must come first, and the run tab must be shown before start or the history button is
 * tapped.
 */
package ru.melrano.run

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import e.a.a.a.history.ui.FinishedRunsFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.auth.logIn
import ru.melrano.auth.tap
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.challenge.run.prerun.view.RunFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

/** What a runner does around a run: open the run tab, start, move along a route. */

/** Logs in with location access granted, as on a device where the runner allowed it, and opens the run tab. */
internal fun AppTest.openRunTab(): MainActivity {
    // Granted before login, so every screen opened afterwards finds location access already
    // allowed.
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    val activity = logIn()
    // The home screen opened first shows its marathon banners before the runner goes on (its
    // banner task, run after the home screen is left, would throw).
    idleUntil(10) { activity.findViewById<View>(R.id.pbMain)?.isShown == false }
    idle(1)
    // Selects the run tab's graph through the bottom navigation's listener, as a tap on the tab
    // would.
    activity.binding.navigationView.selectedItemId = R.id.nav_run_graph
    idle(2)
    return activity
}

/** Taps start and, once the countdown runs, taps again to start at once; answers the live run screen. */
internal fun AppTest.startRunAtOnce(activity: MainActivity): RunningFragment {
    val runTab = shownFragment(activity) as RunFragment
    // The start button reads "start" once the run tab knows no run is going on.
    val title = runTab.requireView().findViewById<TextView>(R.id.tvStartTitle)
    // Compares against the string resource, so the check does not depend on the device language.
    idleUntil(5) { title.text.toString() == app.getString(R.string.run_start) }
    runTab.tap(R.id.btnStartRun)
    // The description appears once the countdown has begun; the second tap then starts the run
    // without waiting.
    idleUntil(5) { runTab.requireView().findViewById<View>(R.id.tvStartDescription).isShown }
    runTab.tap(R.id.btnStartRun)
    // Returns the live screen only once it is shown, so callers can read its views at once.
    idleUntil(10) { shownFragment(activity) is RunningFragment }
    return shownFragment(activity) as RunningFragment
}

/**
 * The runner moves 4 m north per fix from the route's start, one fix per five seconds of the app's
 * clock (about a second of wall time, which the tracker's speed filter reads: running pace).
 */
internal fun AppTest.runAlong(fixes: IntRange) {
    val manager = app.getSystemService(LocationManager::class.java)
    for (i in fixes) {
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 0.000036 degrees of latitude is about 4 m, since one degree of latitude is about 111
            // km. Location i is 4·i m north of the start, so locations 0..7 span 28 m.
            latitude = 55.75 + i * 0.000036
            longitude = 37.61
            accuracy = 5f
            // Wall time and elapsed realtime both come from the current clocks, so each location
            // is dated after the previous one.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Idling after each location lets the tracker take it in before the next one arrives.
        idle(5)
    }
}

/** Starts a run at once, runs the route's first fixes and stops it; answers once the finished run is shown. */
internal fun AppTest.runAndStop(activity: MainActivity, fixes: IntRange) {
    val running = startRunAtOnce(activity)
    runAlong(fixes)
    // A long press on the pause button stops the run, while a plain tap pauses it.
    running.requireView().findViewById<View>(R.id.btnRunPause).performLongClick()
    idleUntil(10) { shownFragment(activity) is FinishRunFragment }
}

/** Opens the run history from the run tab; answers its free-run page. */
internal fun AppTest.openHistory(activity: MainActivity): FinishedRunsFragment {
    shownFragment(activity)!!.tap(R.id.btnActionMyRuns)
    idle()
    // The free-run page is the one whose IS_CHALLENGE_RUN argument is false; single fails if there
    // is none or more than one. The history page is returned only once its list has rows.
    return fragments(activity.supportFragmentManager).filterIsInstance<FinishedRunsFragment>()
        .single { !it.requireArguments().getBoolean("IS_CHALLENGE_RUN") }
        .also { page -> idleUntil { page.requireView().findViewById<RecyclerView>(R.id.rvFinishedRunsList).childCount > 0 } }
}

/** Opens the summary of a free run from its row in the history (newest first). */
internal fun AppTest.openRunSummary(activity: MainActivity, row: Int): FinishRunFragment {
    // row counts from 0 with newest first, so with two free runs, row 1 is the older one.
    openHistory(activity).requireView().findViewById<RecyclerView>(R.id.rvFinishedRunsList).getChildAt(row).performClick()
    idle()
    // The run's photos and route show once its answer is in.
    return (shownFragment(activity) as FinishRunFragment)
        .also { summary -> idleUntil { summary.requireView().findViewById<View>(R.id.vgRunImageSet).isShown } }
}
