/*
 * Checks how the main screen applies window insets, dispatching built insets to the content view.
 * On the challenges tab, a fragment view gains the status bar height as extra top padding and
 * loses it when the insets are consumed. The keyboard height, minus the navigation bar, becomes
 * the content's bottom margin.
 */
package ru.melrano.main

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.green_marathon.R

class InsetsTest : AppTest() {
    @Test
    fun aTaggedFragmentViewGetsTheSystemBarsAsPadding() {
        val activity = logIn()
        activity.binding.navigationView.selectedItemId = R.id.nav_challenge
        idle(2)
        val list = shownFragment(activity)!!.requireView()
        // The padding before insets is kept, so only the added part is checked.
        val top = list.paddingTop

        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 42))
            .build().toWindowInsets()!!
        activity.findViewById<View>(android.R.id.content).dispatchApplyWindowInsets(insets)

        // Only the 63 px status bar goes on top; the 42 px navigation bar is not added to the top
        // padding.
        assertEquals(top + 63, list.paddingTop)
        // Consumed insets carry no bars, so the padding returns to where it was instead of keeping
        // the 63.
        activity.findViewById<View>(android.R.id.content).dispatchApplyWindowInsets(WindowInsetsCompat.CONSUMED.toWindowInsets()!!)
        assertEquals(top, list.paddingTop)
    }

    @Test
    fun theKeyboardMovesTheContentByItsHeightAboveTheNavigationBar() {
        val activity = logIn()
        val content = activity.findViewById<View>(android.R.id.content)
        fun dispatch(ime: Int) = content.dispatchApplyWindowInsets(WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 42))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, ime))
            .build().toWindowInsets()!!)
        // A first dispatch with no keyboard sets the starting state. Then 800 px of keyboard over
        // a 42 px navigation bar gives 800 - 42 = 758 as the margin.
        dispatch(0)
        dispatch(800)

        assertEquals(758, (content.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}
