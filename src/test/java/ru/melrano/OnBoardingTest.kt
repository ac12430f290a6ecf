/*
 * Onboarding checks: the splash screen shows the three pages the backend serves, and with the
 * onboards collection emptied it goes straight to AuthActivity.
 */
package ru.melrano

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrano.auth.AuthActivity
import ru.melrano.green_marathon.R
import ru.melrano.splash.view.SplashActivity

class OnBoardingTest : AppTest() {
    @Test
    fun showsTheServersPages() {
        val activity = launch(SplashActivity::class.java)
        idleUntil { activity.findViewById<TextView?>(R.id.tvOnBoardingMessage) != null }

        val pager = activity.findViewById<ViewPager2>(R.id.vgOnBoardingPages)
        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2 holds its pages in an inner RecyclerView, so the pager's first child is that
        // list and the list's first child is the first page.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("Бегай вместе с тысячами людей в одном марафоне", page.findViewById<TextView>(R.id.tvOnBoardingMessage).text.toString())
    }

    @Test
    fun withNoPagesOpensTheAuthScreen() {
        // Emptied before launch, so the splash reads an empty page list.
        backend.clear("onboards")
        launch(SplashActivity::class.java)
        idleUntilStarted()

        assertEquals(AuthActivity::class.java.name, launchStarted()!!.javaClass.name)
    }
}
