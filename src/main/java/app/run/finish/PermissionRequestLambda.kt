/*
 * When invoked, asks the fragment for fine and coarse location permissions under request code 239.
 */
package app.run.finish

import android.Manifest
import app.map.MapController
import ru.melrano.challenge.run.finish.view.FinishRunFragment

class PermissionRequestLambda(val fragment: FinishRunFragment, val host: MapController) : () -> Unit {
    override fun invoke() {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            239
        )
    }
}
