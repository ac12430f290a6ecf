/*
 * Removes the single photo of a finished free run. openRunSummary opens the older run's summary, a
 * button there opens RunImageDialog, and the dialog's delete button sends the request. The test
 * checks that exactly one delete for that photo reached the backend, that the stored runs no
 * longer mention it, and that the dialog closed.
 */
package ru.melrano.run

import android.view.View
import app.dialog.RunImageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.auth.tap
import ru.melrano.green_marathon.R

class RunPhotosTest : AppTest() {
    @Test
    fun aPhotoRemovedFromAFinishedRunIsDeletedInTheBackend() {
        val activity = openRunTab()
        // The older of the two free runs of the seed, which holds one photo.
        val summary = openRunSummary(activity, 1)

        summary.tap(R.id.button3)
        idle(2)
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<RunImageDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnRunDeleteImage).performClick()
        // The dialog closes once the deletion has its answer.
        idleUntil { backend.requests().contains("DELETE v1/apps/runs/photos/11") && !dialog.isAdded }

        assertEquals(1, backend.requests().count { it == "DELETE v1/apps/runs/photos/11" })
        assertFalse(backend.json("runs").contains("run_1_photo"))
        assertFalse(dialog.isAdded)
    }
}
