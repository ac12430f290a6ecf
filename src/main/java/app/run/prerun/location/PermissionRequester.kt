/*
 * Asks for location permissions through the run fragment, choosing the permission set by Android
 * API level. It can be called directly or invoked as a no-argument function.
 */
package app.run.prerun.location

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import ru.melrano.challenge.run.prerun.view.RunFragment

class PermissionRequester(
		private val fragment: RunFragment
) : () -> Unit {

	// Background location is requested together with the others only on API 29
	@SuppressLint("InlinedApi")
	fun requestPermissions() = when {
		Build.VERSION.SDK_INT == 29 -> {
			fragment.requestPermissions(
					arrayOf(
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION,
							Manifest.permission.ACCESS_BACKGROUND_LOCATION
					),
					489
			)
		}
		else -> {
			// Every other API level, lower or higher, gets only fine and coarse location, and both
			// branches use the same request code.
			fragment.requestPermissions(
					arrayOf(
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION
					),
					489
			)
		}
	}

	/**
	 * Delegates to requestPermissions so this object can be passed where a () -> Unit is expected.
	 */
	override fun invoke() {
		requestPermissions()
	}
}
