/*
 * Tests the rating prompt on home. Home stores a first prompt time in RateEntity once the runner
 * is logged in. The tests move that time back in the database instead of waiting, then reopen
 * MainActivity and look for a RateAppDialog anywhere in its fragment tree. They cover the day
 * threshold, putting the prompt off, a sent review stopping it, and the web page opened when no
 * store app is present.
 */
package ru.melrano.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import app.rating.dialog.RateAppDialog
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.auth.logIn
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.core.widget.RatingView
import ru.melrano.data.room.Database
import ru.melrano.green_marathon.R
import ru.melrano.home.rate_app.view.RateAppFragment
import ru.melrano.main.MainActivity
import java.util.concurrent.TimeUnit

class RateAppTest : AppTest() {
    /** Moves the stored first prompt time back, as if the days had passed. */
    private fun daysPass(days: Long) = Database.getInstance(app).openHelper.writableDatabase
        .execSQL("UPDATE RateEntity SET time = time - ?", arrayOf(TimeUnit.DAYS.toMillis(days)))

    /** The stored first prompt time and whether a review was sent; null while none is stored. */
    private fun storedRate(): Pair<Long, Boolean>? = Database.getInstance(app).openHelper.readableDatabase
        .query("SELECT time, hasReview FROM RateEntity").use { if (it.moveToFirst()) it.getLong(0) to (it.getInt(1) != 0) else null }

    /**
     * Each call launches a fresh MainActivity, the way the app is opened again.
     */
    private fun openApp() = launch(MainActivity::class.java).also { idle(3) }

    /** The runner logged in (home stores the first prompt time) and opens the app again six days later. */
    private fun homeSixDaysLater(): MainActivity {
        logIn()
        // The first prompt time is written after login, so it is awaited before being moved back.
        idleUntil { storedRate() != null }
        daysPass(6)
        return openApp().also { activity -> idleUntil { activity.rateDialogs().isNotEmpty() } }
    }

    /**
     * Searches child managers too, so a dialog added by a nested fragment is found; an empty list
     * means no prompt.
     */
    private fun MainActivity.rateDialogs() = fragments(supportFragmentManager).filterIsInstance<RateAppDialog>()

    @Test
    fun homeAsksForARatingFiveDaysAfterTheFirstPromptTime() {
        logIn()
        idleUntil { storedRate() != null }
        // 4 days give no dialog and 4 + 2 = 6 days give one, so the threshold lies between them.
        daysPass(4)
        assertEquals(emptyList<RateAppDialog>(), openApp().rateDialogs())

        daysPass(2)
        val activity = openApp()
        idleUntil { activity.rateDialogs().isNotEmpty() }
        val dialog = activity.shown<RateAppDialog>()
        assertTrue(screenText(dialog.requireDialog().window!!.decorView).contains("Тебе нравится приложение? Оцени его!"))
    }

    @Test
    fun remindLaterPutsThePromptOff() {
        val activity = homeSixDaysLater()
        activity.shown<RateAppDialog>().tap(R.id.btnDialogRateAppRemindLater)
        idle(3)

        assertEquals(emptyList<RateAppDialog>(), activity.rateDialogs())
        // Remind later moves the stored time forward, so less than five days have passed and the
        // reopened app shows no prompt.
        idleUntil { System.currentTimeMillis() - storedRate()!!.first < TimeUnit.DAYS.toMillis(5) }
        assertEquals(emptyList<RateAppDialog>(), openApp().rateDialogs())
    }

    @Test
    fun fourStarsAndAMessageReachTheBackendAndThePromptStops() {
        val activity = homeSixDaysLater()
        activity.shown<RateAppDialog>().tap(R.id.btnDialogRateApp)
        idle(2)

        val form = activity.shown<RateAppFragment>()
        // Send starts disabled, and tap asserts it is enabled once both a rating and a message are
        // set.
        assertFalse(form.requireView().findViewById<View>(R.id.btnRateAppSend).isEnabled)
        form.requireView().findViewById<RatingView>(R.id.ratingView).rating = 4f
        form.requireView().findViewById<EditText>(R.id.inputField).setText("Удобное приложение")
        form.tap(R.id.btnRateAppSend)
        idleUntil { backend.requests().contains("POST v1/apps/reviews") }
        // The backend's reviews collection holds exactly this one review, with the logged-in
        // user's id 1.
        assertEquals("""[{"stars":4,"message":"Удобное приложение","userId":1}]""", backend.json("reviews"))

        // Once hasReview is set, even 6 more days bring no prompt.
        idleUntil { storedRate()!!.second }
        daysPass(6)
        assertEquals(emptyList<RateAppDialog>(), openApp().rateDialogs())
    }

    @Test
    fun withNoStoreAppRatingOpensTheStoresWebPage() {
        val activity = homeSixDaysLater()
        // With checkActivities on, starting an activity that nothing resolves throws. So a browser
        // is registered for https VIEW intents, and with no store app the rating button can only
        // open the web page.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })

        activity.shown<RateAppDialog>().tap(R.id.btnDialogRateApp)

        // The started intent's data is the store's web page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=ru.melrano.green_marathon", shadowOf(app).nextStartedActivity.dataString)
    }
}
