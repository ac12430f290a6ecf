/*
 * Reveals the map in place of its placeholder for each new location while the placeholder is still
 * visible, then hands the position to the map controller.
 */
package app.run.prerun.location

import android.location.Location
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.map.MapController
import app.map.MapPoint
import ru.melrano.challenge.run.prerun.view.RunFragment

class LocationObserver<T>(
		val fragment: RunFragment,
		private val locationMap: MapController
) : Observer<T> {

	override fun onChanged(it: T) {
		(it as Location?)?.let {
			if (fragment.binding.ivMapPlaceholder.isVisible) {
				fragment.binding.ivMapPlaceholder.animate()
						.alpha(0f)
						.withEndAction { fragment.binding.ivMapPlaceholder.isVisible = false }
						.setDuration(400L)
				// The map starts fully transparent before it is shown, so the next animation fades
				// it in.
				fragment.binding.mapFragment.alpha = 0f
				fragment.binding.mapFragment.isVisible = true
				fragment.binding.mapFragment.animate()
						.alpha(1f)
			}
			// MapPoint takes longitude first, then latitude.
			locationMap.setEventListener(MapPoint(it.longitude, it.latitude))
		}
	}
}
