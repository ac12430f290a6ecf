/*
 * Tests how an open MainActivity handles intents that arrive while it runs: an ACTION_OPEN_RUN
 * intent and the intents behind push notifications. Pushes go through the app's
 * FirebaseMessagingService, which posts a notification. The test fires that notification's content
 * intent and hands the started intent to the activity as a new intent.
 */
package ru.melrano.main

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.challenge.run.in_progress.view.RunningFragment
import ru.melrano.core.notification.FirebaseMessagingService

class MainShellTest : AppTest() {
    @Test
    fun aRunIntentReachingTheOpenMainScreenOpensTheRunScreen() {
        val activity = logIn()

        // Delivered through onNewIntent, so the running activity handles it without being
        // recreated.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent("ACTION_OPEN_RUN"))
        idle(2)

        assertTrue(shownFragment(activity) is RunningFragment)
    }

    @Test
    fun eachPushOpensItsOwnLink() {
        val activity = logIn()
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun push(title: String, link: String) = service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to title, "gcm.n.body" to "Новое в приложении", "DEEP_LINK_EXTRA" to link))
        )
        fun tapNotification() {
            // single() asserts exactly one notification is posted, so after two pushes the later
            // one must have replaced the earlier.
            notifications.allNotifications.single().contentIntent.send()
            // The pending intent's start lands on the application's queue, and is taken from there
            // and given to the activity.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(app).nextStartedActivity)
            idle(3)
        }

        push("Тренировка", "https://app.example.com/training?training_id=1")
        tapNotification()
        // The training link leads to another started activity that carries training_id 1 from the
        // link's query.
        assertEquals("1", shadowOf(app).nextStartedActivity.getStringExtra("training_id"))

        push("Тренировка", "https://app.example.com/training?training_id=2")
        push("Челлендж", "https://app.example.com/challenge?challenge_id=1")
        tapNotification()
        // Only the latest push, the challenge link, is opened, and it shows the challenge details.
        assertTrue(shownFragment(activity) is ChallengeDetailsFragment)
    }
}
