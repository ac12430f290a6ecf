/*
 * Reacts to each location update by drawing an accuracy circle at the new point, revealing the map
 * and its controls in place of the progress view, and passing the point to the map's
 * setEventListener while the fragment's followLocation is set.
 */
package app.run.progress

import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import app.map.MapController
import app.map.MapPoint
import app.map.circle.CircleOptions
import app.view.binding.FragmentRunningBinding
import ru.melrano.challenge.run.in_progress.view.RunningFragment

class LocationObserver<T>(val fragment: RunningFragment, val mapView: MapController) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value is ignored, but a non-null value that is not a Location throws
        // ClassCastException.
        val coords = t as Location? ?: return
        val myPosition = MapPoint(coords.longitude, coords.latitude)
        // Destroying the old circle first keeps one accuracy circle on the map, sized by the fix's
        // accuracy.
        fragment.accuracyCircle?.destroy()
        fragment.accuracyCircle = mapView.addCircle(
                CircleOptions(myPosition, coords.accuracy)
        )
        (fragment.binding as FragmentRunningBinding?)?.apply {
            mapFragment.visibility = View.VISIBLE
            mapControls.visibility = View.VISIBLE
            vgProgress.visibility = View.GONE
        }
        if (fragment.followLocation) {
            mapView.setEventListener(myPosition)
        }
    }
}
