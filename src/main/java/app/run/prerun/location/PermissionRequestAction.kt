/*
 * Wraps a PermissionRequester as a no-argument action that requests permissions.
 */
package app.run.prerun.location

class PermissionRequestAction(
		private val requester: PermissionRequester
) : () -> Unit {

	override fun invoke() {
		requester.requestPermissions()
	}
}
