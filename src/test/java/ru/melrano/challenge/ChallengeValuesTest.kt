/*
 * Checks that goal values typed on a challenge's run tab reach the backend. Challenge 2 takes one
 * goal. Challenge 3 takes two values, and its second field opens only after the first is saved.
 * Every save takes the same path: type the value, tap the field's save button, confirm in
 * ChallengeParameterDialog, then wait for the field to lock.
 */
package ru.melrano.challenge

import android.widget.EditText
import app.challenge.info.ChallengeRunFragment
import challenge.dialog.ChallengeParameterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

class ChallengeValuesTest : AppTest() {
    /**
     * Returns the input so callers can check it; the wait ends only when the field turns disabled,
     * the sign that the value was saved.
     */
    private fun MainActivity.save(field: Int, value: String, button: Int): EditText {
        val progress = shown<ChallengeRunFragment>()
        val input = progress.requireView().findViewById<EditText>(field).apply { setText(value) }
        progress.tap(button)
        idle(1)
        shown<ChallengeParameterDialog>().tap(R.id.btnChallengeSetParameterOk)
        idleUntil { !input.isEnabled }
        return input
    }

    @Test
    fun oneAndTwoValueChallengesStoreTheirValues() {
        val activity = openChallenges()
        openTab(openChallenge(activity, 2) as ChallengeDetailsFragment, 2)
        val goal = activity.save(R.id.etParameterInputField, "100", R.id.btnSaveParameter)

        // The single value is stored as goal, as an integer.
        assertEquals(100, participation(2)!!["goal"].asInt)
        assertFalse(goal.isEnabled)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        openTab(openChallenge(activity, 3) as ChallengeDetailsFragment, 2)
        val second = activity.shown<ChallengeRunFragment>().requireView().findViewById<EditText>(R.id.etSecondParameterInputField)
        // Before any save, the second field of a two-value challenge is disabled.
        assertFalse(second.isEnabled)
        activity.save(R.id.etFirstParameterInputField, "60", R.id.btnSaveFirstParameter)
        assertTrue(second.isEnabled)
        activity.save(R.id.etSecondParameterInputField, "90", R.id.btnSaveSecondParameter)

        // The first field's value is stored as lessResult and the second's as greaterResult.
        assertEquals(60, participation(3)!!["lessResult"].asInt)
        assertEquals(90, participation(3)!!["greaterResult"].asInt)
    }
}
