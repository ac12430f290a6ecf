/*
 * Shows the map SDK's fragment inside a container of a host fragment. A lifecycle callback on the
 * child fragment manager waits for any MapFragment to be created and configures it by setting f0
 * and calling K0. The commit then replaces the container's content with a new MapFragment.
 */
package app.map

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import ru.melrano.green_marathon.R
import ru.selranex.dgismobile.mapsdk.Map
import ru.selranex.dgismobile.mapsdk.MapFragment

/**
 * Puts the map SDK's fragment in [containerId], set up with the app's key and style, buildings on and
 * traffic off. The callback is registered before the commit, so the MapFragment gets its key and
 * style as it is created; [onReady] receives the map.
 */
fun Fragment.showRouteMap(containerId: Int, onReady: (Map?) -> Unit) {
    // The false flag limits the callback to fragments of this manager, not their children. It is
    // never unregistered here, so any later MapFragment created by this manager is set up the same
    // way.
    childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            if (f is MapFragment) {
                f.f0 = onReady
                f.K0(
                    mapApiKey = resources.getString(R.string.app_map_api_key),
                    initMapStyle = MapOptions(getString(R.string.gis_style_id)),
                    isTrafficEnabled = false,
                    isBuildingsEnabled = true
                )
            }
        }
    }, false)

    childFragmentManager.commit {
        replace(containerId, MapFragment())
    }
}
