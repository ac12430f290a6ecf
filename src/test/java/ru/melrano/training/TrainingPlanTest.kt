/*
 * Checks the training plan screen opened from the profile. It covers the weeks listed for the
 * stored plan, switching plans through the picker and confirm dialog, and a week's PDF download,
 * preview, open and done flow. bannersAsked collects the distinct week-banner requests for one
 * plan code as a set, so repeated image loads do not inflate the count. All tests here run with
 * ShadowPdfProcessor added to the shadows.
 */
package ru.melrano.training

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.training.plan.click.PlanPicker
import app.training.plan.click.TrainingPlanChangeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrano.AppTest
import ru.melrano.auth.logInAndOpenFromProfile
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity
import java.io.File

@Config(shadows = [ShadowPdfProcessor::class])
class TrainingPlanTest : AppTest() {
    /**
     * Nullable because the list exists only while the plan screen is shown; the last wait reads it
     * again after navigating back.
     */
    private fun weeks(activity: MainActivity) = activity.findViewById<RecyclerView?>(R.id.rvTrainingPlan)

    private fun bannersAsked(plan: String) = backend.requests().filter { it.startsWith("GET files/plan_${plan}_week_") }.toSet()

    @Test
    fun choosingAnotherPlanStoresItAndListsItsWeeks() {
        val activity = logInAndOpenFromProfile(R.id.btnProfileTrainingsPlan)
        // Two distinct banners for the starting plan mean both week rows were bound; childCount is
        // checked as well.
        idleUntil { bannersAsked("4km2").size == 2 }
        assertEquals(2, weeks(activity)!!.childCount)
        assertEquals(setOf("GET files/plan_4km2_week_1.png", "GET files/plan_4km2_week_2.png"), bannersAsked("4km2"))

        shownFragment(activity)!!.tap(R.id.btnTrainingPlanChange)
        idle(1)
        val picker = activity.shown<PlanPicker>()
        // The picker must first show the current plan as checked before another one is picked.
        assertTrue(picker.requireView().findViewById<CheckedTextView>(R.id.ctvTrainingPlan42).isChecked)
        picker.tap(R.id.ctvTrainingPlan104)
        idle(1)
        val change = activity.shown<TrainingPlanChangeDialog>()
        assertTrue(screenText(change.requireView()).contains(app.getString(R.string.training_plan_change_question)))
        change.tap(R.id.btnDialogTrainingPlanChangeConfirm)
        // The switch is judged by the new plan's banners being requested, then by the trainingPlan
        // field in the backend's user record.
        idleUntil { bannersAsked("10km4").size == 2 }

        assertTrue(backend.json("users").contains("\"trainingPlan\":\"10km4\""))
        assertEquals(2, weeks(activity)!!.childCount)
        assertEquals(setOf("GET files/plan_10km4_week_1.png", "GET files/plan_10km4_week_2.png"), bannersAsked("10km4"))
    }

    @Test
    fun aWeeksPlanThatCannotBeDownloadedShowsTheError() {
        val activity = logInAndOpenFromProfile(R.id.btnProfileTrainingsPlan)
        idleUntil { weeks(activity)!!.childCount == 2 }
        val messages = snackbars(activity)
        backend.setReachable(false)
        // The week is tapped only after going offline, so its download is the request that fails.
        weeks(activity)!!.getChildAt(0).performClick()
        val offline = app.getString(R.string.app_error_no_internet)

        assertTrue(idleUntil { offline in messages })
    }

    @Test
    fun aWeeksPlanDownloadsShowsItsFirstPageOpensAndIsMarkedDone() {
        val activity = logInAndOpenFromProfile(R.id.btnProfileTrainingsPlan)
        idleUntil { weeks(activity)!!.childCount == 2 }
        weeks(activity)!!.getChildAt(0).performClick()
        // The thumbnail drawable appears only after the download and first-page render, so it
        // gates the checks on the file.
        idleUntil { activity.findViewById<ImageView?>(R.id.ivThumbnail)?.drawable != null }
        assertTrue(screenText(activity.window.decorView).contains("Неделя 1"))
        // The PDF is expected in the app's external Documents directory, named after the plan and
        // week, and must begin with the PDF header.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "plan_4km2_week_1.pdf")
        assertTrue(file.readText().startsWith("%PDF-"))
        val thumbnail = activity.findViewById<ImageView>(R.id.ivThumbnail).drawable as BitmapDrawable
        // The first page is expected to be rendered at exactly the card's width.
        assertEquals(activity.findViewById<View>(R.id.cvTrainingPlanDetail).width, thumbnail.bitmap.width)

        shownFragment(activity)!!.tap(R.id.btnTrainingPlanDetailOpen)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        // The VIEW intent's content URI must read back the same bytes as the saved file.
        assertEquals(file.readText(), app.contentResolver.openInputStream(open.data!!)!!.use { String(it.readBytes()) })

        shownFragment(activity)!!.tap(R.id.btnTrainingPlanDetailDone)
        // The done button hides once the week is marked, and that is awaited before the POST is
        // looked for.
        idleUntil { !activity.findViewById<View>(R.id.btnTrainingPlanDetailDone).isShown }
        assertTrue(backend.requests().contains("POST v1/apps/trainings/plans/weeks/1"))
        shownFragment(activity)!!.tap(R.id.btnBack)
        // Back on the list, only week 1 shows the done mark; week 2's mark stays INVISIBLE rather
        // than GONE.
        idleUntil { weeks(activity)?.getChildAt(0)?.findViewById<View>(R.id.ivItemTrainingPlanIsDone)?.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), (0..1).map {
            weeks(activity)!!.getChildAt(it).findViewById<View>(R.id.ivItemTrainingPlanIsDone).visibility
        })
    }
}
