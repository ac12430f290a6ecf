/*
 * Drives the app from the splash screen one activity at a time and ends with a screenshot of where
 * it stopped.
 */
package ru.melrano

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.melrano.splash.view.SplashActivity
import java.io.File

/**
 * The start command (see README): boots the Application and the launcher under Robolectric with the
 * backend stand-in running, lets the main looper run, follows the activities the app opens, and
 * prints what each screen shows; it also saves a PNG of the last screen in target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram : AppTest() {
    @Test
    fun start() {
        var activity: Activity = launch(SplashActivity::class.java)
        // Prints up to four screens: each pass idles three seconds, prints the current screen,
        // then moves to the activity it started.
        for (step in 1..4) {
            idle(3)
            print(activity)
            // A null from launchStarted(), meaning no new activity was started, ends the loop
            // early and keeps the current screen for the screenshot.
            activity = launchStarted() ?: break
        }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // fill it with real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.name} / ${shownFragment(activity)?.javaClass?.name}")
        screenText(activity.window.decorView).forEach { println("   $it") }
    }
}
