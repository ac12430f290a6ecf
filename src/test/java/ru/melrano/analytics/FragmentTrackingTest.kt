/*
 * Checks that the metrics library's fragment listener follows the current activity. After the auth
 * screen starts the forgot-password screen, the activities it reports must be those two, in that
 * order.
 */
package ru.melrano.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.yandex.metrica.lifecycle.FragmentLifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.AuthActivity
import ru.melrano.auth.tap
import ru.melrano.green_marathon.R

class FragmentTrackingTest : AppTest() {
    @Test
    fun aFragmentOfASecondActivityIsReportedWithThatActivity() {
        // AppMetrica's fragment tracking, fed with the app's activity starts and stops.
        val reported = mutableListOf<Activity>()
        val listener = FragmentLifecycleListener { reported += it }
        // Only starts and stops reach the listener; the other callbacks are required by the
        // interface and do nothing.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = listener.onActivityStarted(activity)
            override fun onActivityStopped(activity: Activity) = listener.onActivityStopped(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val auth = launch(AuthActivity::class.java)
        auth.tap(R.id.btnLoginForgotPassword)
        // launchStarted() gives the activity the tap started, and idle() then lets its start reach
        // the listener.
        val forgotPassword = launchStarted()!!
        idle()

        // distinct() collapses repeat reports of one activity, leaving the order in which each was
        // first reported.
        assertEquals(listOf(auth, forgotPassword), reported.distinct())
    }
}
