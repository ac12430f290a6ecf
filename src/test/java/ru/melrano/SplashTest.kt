/*
 * Splash routing checks: the splash is launched with or without a data URI, idled for three
 * seconds, and the nav host's current destination is read. With no user it lands on onboarding,
 * and a launch link reaches that fragment unchanged in its DEEP_LINK_EXTRA argument.
 */
package ru.melrano

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrano.green_marathon.R
import ru.melrano.splash.view.SplashActivity

class SplashTest : AppTest() {
    private fun startSplash(intent: Intent): SplashActivity {
        val activity = launch(SplashActivity::class.java, intent)
        idle(3)
        return activity
    }

    /**
     * Null when the nav graph has no current destination yet.
     */
    private fun destination(activity: SplashActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun withNoUserGoesToOnboarding() {
        val activity = startSplash(Intent(app, SplashActivity::class.java))

        assertEquals(R.id.onBoardingFragment, destination(activity))
        // With no launch data, no link is passed on.
        assertNull(shownFragment(activity)!!.arguments?.getString("DEEP_LINK_EXTRA"))
    }

    @Test
    fun handsTheLaunchLinkOn() {
        val link = "https://app.example.com/challenge?challenge_id=2"
        val activity = startSplash(Intent(app, SplashActivity::class.java).setData(Uri.parse(link)))

        assertEquals(R.id.onBoardingFragment, destination(activity))
        assertEquals(link, shownFragment(activity)!!.arguments?.getString("DEEP_LINK_EXTRA"))
    }
}
