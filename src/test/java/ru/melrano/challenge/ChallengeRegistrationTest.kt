/*
 * Checks what happens when the runner registers for challenge 5, in which they have no
 * participation. The backend must store a participation with status 1. The details screen must
 * stay shown and show the not-started hint.
 */
package ru.melrano.challenge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.tap
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.green_marathon.R

class ChallengeRegistrationTest : AppTest() {
    @Test
    fun registeringForAChallengeNotStartedShowsTheHint() {
        val activity = openChallenges()
        val details = openChallenge(activity, 5) as ChallengeDetailsFragment
        assertNull(participation(5))

        // The register button acts on the loaded details, so the tap waits until the details
        // result carries data.
        idleUntil { details.viewModel.detailsResult.value?.data != null }
        details.tap(R.id.btnRegisterToChallenge)
        idle(3)

        idleUntil { participation(5)?.get("status")?.asInt == 1 }
        assertEquals(1, participation(5)!!["status"].asInt)
        assertTrue(idleUntil { screenText(details.requireView()).contains("Челлендж ещё не начался") })
        // Registering does not navigate: the details fragment is still the top fragment.
        assertEquals(details, shownFragment(activity))
    }
}
