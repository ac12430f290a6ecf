/*
 * Repeats the same location permission request, using the fragment held by the wrapped request
 * callable.
 */
package app.run.finish

import android.Manifest

class PermissionRequestRetry(val retry: PermissionRequestLambda) : () -> Unit {
    override fun invoke() {
        retry.fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            239
        )
    }
}
