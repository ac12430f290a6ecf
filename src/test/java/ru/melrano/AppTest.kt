package ru.melrano

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import ru.melrano.data.room.Database
import stub.backend.BackendStub
import java.time.Duration

/** Runs each test against a fresh backend stand-in, and leaves no open screen, running work, started Koin, WorkManager or FirebaseApp
 *  behind, nor the database, the roots FileProvider and the snackbar queue keep in static fields. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHostApplication::class])
abstract class AppTest {
    lateinit var backend: BackendStub

    val app: Application get() = RuntimeEnvironment.getApplication() as Application

    /** The battery reports charged and the network connected and validated, as a device's do, so the
     *  constraints the app sets on its work are met. */
    @Before
    fun chargeBatteryAndConnect() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
    }

    @Before
    fun startBackend() {
        backend = BackendStub.start(0)
        System.setProperty("backend.url", backend.url())
        System.setProperty("staticmap.url", backend.url() + "staticmap")
    }

    /** Starts Firebase as the merged manifest's FirebaseInitProvider does on a device: Robolectric
     *  skips that provider here (the application's process name is null). */
    @Before
    fun startFirebase() {
        FirebaseApp.initializeApp(app)
    }

    @After
    fun stopApp() {
        // The screens close as they do when a person leaves the app, so what they stop then (the banner timer) posts nothing into the next test.
        launched.asReversed().forEach { it.close() }
        // The test's work ends with it: a worker left running would reach the next test's WorkManager.
        val work = WorkManager.getInstance(app).apply { cancelAllWork() }
        idleUntil(10) { work.getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.RUNNING)).build()).get().isEmpty() }
        backend.stop()
        stopKoin()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Trackers.setInstance(null) // its constraint trackers watch the test's application
        FirebaseApp.clearInstancesForTest()
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        Database::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // each test its own database
    }

    /** Lets the main looper's clock run, giving the app's background threads real time too. */
    fun idle(seconds: Long = 1) = repeat(seconds.toInt() * 10) {
        Thread.sleep(40)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Idles in short steps until [shown] holds, for at most [seconds]: for what shows for a while only. */
    fun idleUntil(seconds: Long = 20, shown: () -> Boolean): Boolean =
        (0 until seconds * 10).any { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown() }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().also { launched += it }.get()

    /** Idles until the app has started an activity (it does so once the answer it waits for is in), for at most [seconds]. */
    fun idleUntilStarted(seconds: Long = 20): Boolean = idleUntil(seconds) { shadowOf(app).peekNextStartedActivity() != null }

    /** The activity the app started last, launched as the system would; null when it started none. */
    fun launchStarted(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun shownFragment(activity: Activity): Fragment? {
        val fragments = (activity as FragmentActivity).supportFragmentManager.fragments
        val host = fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        return host?.childFragmentManager?.primaryNavigationFragment ?: fragments.lastOrNull()
    }

    /** The text of each snackbar [activity] shows from now on, kept as it is added: one can come and go between two looks,
     *  as each frame an animation asks for moves the clock on. */
    fun snackbars(activity: Activity): List<String> = mutableListOf<String>().also { texts ->
        fun text(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { text(group.getChildAt(it)) } } ?: emptyList()
        activity.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { texts += text(child) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    /** The texts, hints and controls a person sees, one a line. */
    fun screenText(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is EditText -> listOf("${view.javaClass.simpleName}[${view.text.ifEmpty { view.hint ?: "" }}]")
            is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(
                if (view.isClickable) "${view.javaClass.simpleName}[${view.text}]" else view.text.toString()
            )
            else -> if (view.isClickable && view !is ViewGroup) listOf(view.javaClass.simpleName) else emptyList()
        }
        return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { screenText(group.getChildAt(it)) } } ?: emptyList())
    }
}
