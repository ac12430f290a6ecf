package ru.melrano.run

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RunImageDialog
import e.a.a.a.history.ui.FinishedRunsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.fragments
import ru.melrano.auth.tap
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.green_marathon.R

class RunPhotosTest : AppTest() {
    @Test
    fun aPhotoRemovedFromAFinishedRunIsDeletedInTheBackend() {
        val activity = openRunTab()
        shownFragment(activity)!!.tap(R.id.btnActionMyRuns)
        idle(3)
        val page = fragments(activity.supportFragmentManager).filterIsInstance<FinishedRunsFragment>().first()
        // The older of the two free runs of the seed, which holds one photo.
        page.requireView().findViewById<RecyclerView>(R.id.rvFinishedRunsList).getChildAt(1).performClick()
        idle(3)
        val summary = shownFragment(activity) as FinishRunFragment

        summary.tap(R.id.button3)
        idle(2)
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<RunImageDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnRunDeleteImage).performClick()
        idle(3)

        assertEquals(1, backend.requests().count { it == "DELETE v1/apps/runs/photos/11" })
        assertFalse(backend.json("runs").contains("run_1_photo"))
        assertFalse(dialog.isAdded)
    }
}
