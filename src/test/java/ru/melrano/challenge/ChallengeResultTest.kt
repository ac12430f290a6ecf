/*
 * Covers the two ways to a result screen. Challenge 4, found under the finished chip, opens a
 * result screen with its reward and promo code. Challenge 3 is shared and then finished from its
 * details, and it ends on a result screen marked not passed. Each test checks both the screen and
 * what the backend stored or received. Shares are read through shared(), which takes the chooser
 * start off the queue.
 */
package ru.melrano.challenge

import android.content.ClipboardManager
import android.content.Intent
import challenge.dialog.FinishChallengeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.challenge.list.view.ChallengeListFragment
import ru.melrano.challenge.result.view.ChallengeResultFragment
import ru.melrano.green_marathon.R

class ChallengeResultTest : AppTest() {
    @Test
    fun aSucceededChallengeShowsItsRewardAndPromoCodeAndSharesTheReward() {
        val activity = openChallenges()
        (shownFragment(activity) as ChallengeListFragment).tap(R.id.chipFinishedChallenges)
        // openChallenge looks a row up by id in whatever list is shown, so the finished filter
        // must have taken effect first.
        idleUntil { (shownFragment(activity) as ChallengeListFragment).adapter.currentList?.map { it.id } == listOf(4) }
        val result = openChallenge(activity, 4) as ChallengeResultFragment

        assertTrue(idleUntil { screenText(result.requireView()).containsAll(listOf("MaterialTextView[Бутылка для воды]", "MaterialTextView[JUMP]")) })
        result.tap(R.id.tvPromoCode)
        // Tapping the code copies it, and the clipboard's first item holds it as text.
        assertEquals("JUMP", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        result.tap(R.id.btnAction)
        idle(2)
        // The share is read after two idle rounds, and its text must begin with the
        // app_deferred_deep_link string.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.app_deferred_deep_link)))
    }

    @Test
    fun aSharedChallengeIsMarkedSharedAndFinishingShowsTheResult() {
        val activity = openChallenges()
        val details = openChallenge(activity, 3) as ChallengeDetailsFragment

        idleUntil { details.detailsBinding!!.actionIcon.isEnabled }
        details.tap(R.id.btnAction)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The challenge id sits inside a URL-encoded parameter, %3D being the encoded '='.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT)!!.contains("challenge_id%3D3"))
        // A share is recorded twice: on the participation's share flag and as a POST to the shares
        // endpoint.
        assertTrue(idleUntil { participation(3)!!["share"].asBoolean })
        assertTrue(idleUntil { "POST v1/apps/users/shares" in backend.requests() })

        details.tap(R.id.btnActionFinishChallenge)
        idle(1)
        // Finishing asks for confirmation first, and only the dialog's OK button sends the finish.
        activity.shown<FinishChallengeDialog>().tap(R.id.btnFinishChallengeOk)
        // Status 5 is what the backend holds for challenge 3 after this finish.
        idleUntil { participation(3)!!["status"].asInt == 5 }
        assertEquals(5, participation(3)!!["status"].asInt)
        // The result screen replaces the details asynchronously, so the wait allows another
        // fragment, or no view yet, until it appears.
        assertTrue(idleUntil { (shownFragment(activity) as? ChallengeResultFragment)?.view?.let { screenText(it).contains("MaterialTextView[Челлендж не пройден]") } == true })
    }
}
