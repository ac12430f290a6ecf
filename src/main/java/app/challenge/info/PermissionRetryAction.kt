/*
 * Repeats the wrapped requester's location permission request each time it is invoked.
 */
package app.challenge.info

internal class PermissionRetryAction(
    private val requester: LocationPermissionRequester
) : () -> Unit {
    override fun invoke() {
        requester.requestLocationPermissions()
    }
}
