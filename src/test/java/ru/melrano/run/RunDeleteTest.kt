/*
 * Deletes a finished run with the history list's swipe gesture. A drag left on the first row draws
 * its delete button, a tap there opens DeleteRunDialog, and confirming sends the delete. The test
 * checks that the backend got exactly one delete for run 2 and no longer stores it, and that only
 * the older run remains in the list.
 */
package ru.melrano.run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeleteRunDialog
import app.links.SwipeButtonCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.green_marathon.R

class RunDeleteTest : AppTest() {
    @Test
    fun aSwipedRunDeletedInTheDialogIsGoneHereAndInTheBackend() {
        val activity = openRunTab()
        val page = openHistory(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvFinishedRunsList)
        val row = list.getChildAt(0)
        assertEquals("02 / 01 / 2025", row.findViewById<TextView>(R.id.tvFinishedRunDate).text.toString())

        // The row is dragged to the left (drawn on the way, which draws its delete button), and let
        // go; then the button is tapped. Touches carry window coordinates as raw ones.
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // Vertical middle of the first row, in window coordinates.
        val y = origin[1] + row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // offsetLocation moves only the local coordinates, so getX and getY are relative to the
        // list while the raw values stay at the window positions the event was built with.
        val touch = { action: Int, x: Float, at: Long ->
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, origin[0] + x, y, 0).apply {
                offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            })
            list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        }
        // Starts 10 px in from the right edge so the drag begins on the row itself.
        val right = list.width - 10f
        touch(MotionEvent.ACTION_DOWN, right, 0)
        // Four moves, 100 ms apart, pull the row 10, 60, 120 and 160 px to the left. For example,
        // the last move is at right minus 160 at start plus 400 ms.
        listOf(10f, 60f, 120f, 160f).forEachIndexed { i, dx -> touch(MotionEvent.ACTION_MOVE, right - dx, 100L * (i + 1)) }
        // Holds still for 1600 ms before letting go at 3000 ms, so the release carries almost no
        // speed.
        touch(MotionEvent.ACTION_MOVE, right - 160f, 2_000)
        touch(MotionEvent.ACTION_UP, right - 160f, 3_000)
        idle(1)
        // A short tap at the starting x, where the swiped row now shows its button.
        touch(MotionEvent.ACTION_DOWN, right, 4_000)
        touch(MotionEvent.ACTION_UP, right, 4_050)
        idle(1)

        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<DeleteRunDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnFinishChallengeOk).performClick()
        // Waits until both hold: the delete request was logged and the list is down to one row.
        idleUntil { backend.requests().contains("DELETE v1/apps/runs/2") && list.childCount == 1 }

        assertEquals(1, backend.requests().count { it == "DELETE v1/apps/runs/2" })
        // The stored JSON must have no object with id 2. The trailing comma keeps ids such as 20
        // from matching.
        assertFalse(backend.json("runs").contains("\"id\":2,"))
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvFinishedRunDate).text.toString() }
        assertEquals(listOf("01 / 01 / 2025"), shown)
    }
}
