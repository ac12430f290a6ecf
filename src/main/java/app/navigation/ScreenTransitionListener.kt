/*
 * On every navigation destination change, sets the action bar title, reports a screen transition
 * event to YandexMetrica, and then switches the chrome of the host MainActivity. Destinations in a
 * fixed set of top-level ids show the bottom navigation and no up arrow; every other destination
 * gets the reverse.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.nav.binding.NavBinding
import com.yandex.metrica.YandexMetrica
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

class ScreenTransitionListener(val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        activity.apply {
            activity.supportActionBar?.let {
                // The title is read from the activity's navController current destination rather
                // than from the destination argument.
                it.title = activity.navController.currentDestination?.label
            }

            // substringAfterLast("/") keeps only the text after the last slash, so
            // "pkg:id/nav_run" becomes "nav_run"; a name without a slash is sent whole.
            YandexMetrica.reportEvent(
                "event_screen_transition", """
                   {
                       "screen":"${destination.displayName.substringAfterLast("/")}"
                   }
                """.trimIndent()
            )
        }

        val topLevelDestinations = arrayOf(
            R.id.nav_home, R.id.nav_challenge, R.id.nav_profile, R.id.nav_more,
            R.id.nav_run, R.id.nav_training
        )

        if (topLevelDestinations.contains(destination.id)) {
            if (destination.id == R.id.nav_profile) {
                // Profile highlights the nav_more_graph menu item, so the More entry stays checked
                // while profile is shown.
                activity.getBinding().navigationView.menu.findItem(R.id.nav_more_graph)?.isChecked =
                    true
            }
            activity.showBottomNavigation()
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        } else {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.hideBottomNavigation()
        }

    }

}
