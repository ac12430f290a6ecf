/*
 * Adapts a plain callback to the Play services success listener for a location settings check; the
 * response itself is ignored.
 */
package app.map.geo

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Location settings are satisfied: go on with what needed them.
 */
class LocationSuccessListener(private val onEnabled: () -> Unit) : OnSuccessListener<LocationSettingsResponse> {
  override fun onSuccess(response: LocationSettingsResponse) {
    onEnabled()
  }
}
