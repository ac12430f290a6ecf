/*
 * Asks the fragment for fine and coarse location permissions under request code 489. Calling the
 * method or invoking the object does the same thing.
 */
package app.challenge.info

import android.Manifest
import android.os.Build

internal class LocationPermissionRequester(
    private val fragment: ChallengeRunFragment
) : () -> Unit {
    fun requestLocationPermissions() {
        // The check is equality, so background location is requested only on API 29 (Android 10);
        // every other version, higher ones included, takes the else branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                489
            )
        } else {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                489
            )
        }
    }

    override fun invoke() {
        requestLocationPermissions()
    }
}
