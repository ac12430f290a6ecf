/*
 * Reacts to location updates for the map page. On the first location, while the placeholder image
 * is still visible, it fades the placeholder out over 400 ms and fades the map in from
 * transparent. Every non-null location is then sent to the map controller.
 */
package app.challenge.info

import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import app.map.MapController
import app.map.MapPoint

class LocationObserver<T> (
    val mapFragment: ChallengeRunFragment2,
    val mapCallback: MapController
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Location?)?.let {
            if(mapFragment.binding.ivMapPlaceholder.visibility == View.VISIBLE) {
                val animator = mapFragment.binding.ivMapPlaceholder.animate()
                    .alpha(0f)
                    .withEndAction(
                        PlaceholderHideAction(this))
                animator.duration = 400

                mapFragment.binding.mapFragment.alpha = 0f
                mapFragment.binding.mapFragment.visibility = View.VISIBLE
                mapFragment.binding.mapFragment.animate()
                    .alpha(1f)
            }
            // MapPoint takes longitude first, then latitude.
            mapCallback.setEventListener(MapPoint(it.longitude, it.latitude))
        }
    }
}
