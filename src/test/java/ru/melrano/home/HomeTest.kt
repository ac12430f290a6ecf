/*
 * Drives the home screen after logging in: the infographic card pager, the banner carousel and the
 * toolbar avatar. tapBanner scrolls the carousel to a position, waits, clicks that row and then
 * idles three seconds so the navigation or activity start has landed before the test checks it.
 * The first test reads each card's text and counts the banner image requests the backend received.
 * The second taps the first two banners.
 */
package ru.melrano.home

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.green_marathon.R
import ru.melrano.home.main.view.MainFragment
import ru.melrano.main.MainActivity
import ru.melrano.video.VideoActivity

class HomeTest : AppTest() {
    private fun MainActivity.tapBanner(position: Int) {
        val banners = findViewById<RecyclerView>(R.id.viewPagerMain)
        // The adapter fills asynchronously; scrolling to a position it does not hold yet would
        // leave findViewHolderForAdapterPosition null below.
        idleUntil { banners.adapter!!.itemCount > position }
        banners.scrollToPosition(position)
        idle()
        banners.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(3)
    }

    @Test
    fun homeShowsTheMarathonCardsDrawsEachBannerAndTheAvatar() {
        val activity = logIn()

        val cards = activity.findViewById<ViewPager2>(R.id.vpInfoGraphic)
        idleUntil { cards.adapter!!.itemCount > 0 }
        (shownFragment(activity) as MainFragment).pageTimer?.cancel() // as a drag does: the cards stay where they are put
        cards.setCurrentItem(cards.adapter!!.itemCount - 1, false) // the last card, flipped, is shown again from its front
        idle()
        (cards.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(cards.adapter!!.itemCount - 1)!!.itemView.performClick()
        idle()
        // Each card is made current before it is read, since only then is its holder sure to be
        // bound. Non-breaking spaces become plain ones so numbers compare as "5 400".
        val cardTexts = (0 until cards.adapter!!.itemCount).map {
            cards.setCurrentItem(it, false)
            idle()
            val card = (cards.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it)!!.itemView
            screenText(card.findViewById(R.id.vgInfoGraphicContent)).map { text -> text.replace('\u00a0', ' ') }
        }
        // The first card reads as title, "in", a day count and its Russian plural suffix. The
        // count may hold spaces as thousands separators.
        val (title, inTime, days, daysSuffix) = cardTexts[0]
        assertEquals(listOf("Марафон стартует", "через"), listOf(title, inTime))
        assertTrue(cardTexts[0].toString(), days.matches(Regex("[\\d ]+")) && daysSuffix in listOf("день", "дня", "дней"))
        assertEquals(listOf("5 400", "1 250", "310"), cardTexts.drop(1).map { it[1] }) // each after its title, before its suffix

        val banners = activity.findViewById<RecyclerView>(R.id.viewPagerMain)
        (0 until banners.adapter!!.itemCount).forEach {
            banners.scrollToPosition(it)
            // Waits until the count of banner_ requests exceeds the index, so position 0 must have
            // produced one request, position 1 two, and so on. Each scroll must therefore draw its
            // own banner.
            idleUntil { backend.requests().count { request -> request.startsWith("GET files/banner_") } > it }
        }
        assertEquals(
            listOf("challenge", "training", "recipe", "promotion", "link").map { "GET files/banner_$it.png" },
            backend.requests().filter { it.startsWith("GET files/banner_") }
        )
        idleUntil { activity.findViewById<ImageView>(R.id.btnAction).drawable != null }
        assertNotNull(activity.findViewById<ImageView>(R.id.btnAction).drawable)
    }

    @Test
    fun aChallengeBannerOpensTheChallengeAndATrainingBannerItsVideo() {
        val activity = logIn()

        activity.tapBanner(0)
        assertTrue(shownFragment(activity) is ChallengeDetailsFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.tapBanner(1)
        // The training banner starts an activity rather than navigating, so its intent is read
        // from the application's started-activity queue.
        val video = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals("1", video.getStringExtra("training_id"))
    }
}
