/*
 * Runs one runtime permission request for a caller and reports back only the permissions that were
 * granted. The caller sets pendingCallback and starts the activity with the "permissions"
 * string-array extra and the "requestCode" int extra. onCreate takes the callback over and sends
 * the request. If the callback or either extra is missing, it finishes at once.
 */
package ru.selranex.dgismobile.mapsdk.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.permission.PermissionCallback

class PermissionActivity : Activity() {

    companion object {

        // Handed over by the caller before the activity is started, taken over in onCreate
        var pendingCallback: PermissionCallback? = null

    }

    var callback: PermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the window do not dismiss it while the request is pending.
        setFinishOnTouchOutside(false)

        callback = pendingCallback
        // Clearing the static slot keeps a later launch from picking up this callback.
        pendingCallback = null

        if (callback != null && intent != null) {
            val permissions = intent.getStringArrayExtra("permissions")
            val requestCode = intent.getIntExtra("requestCode", -1)
            if (permissions != null && requestCode != -1) {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
                return
            }
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        callback?.let { c ->
            val granted = mutableListOf<String>()
            var i = 0
            // The loop stops at the shorter array. For example, permissions [A, B] with results
            // [GRANTED, DENIED] yields [A].
            while (i < permissions.size && i < grantResults.size) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    granted.add(permissions[i])
                i++
            }
            c.onRequestPermissionsResult(requestCode, granted.toTypedArray())
        }
        // Clearing the callback here keeps onStop from reporting a second time.
        callback = null
        finish()
    }

    override fun onStop() {
        super.onStop()
        // If the activity stops before any result arrives, the caller gets an empty granted array
        // with the same request code.
        val requestCode = intent?.getIntExtra("requestCode", -1)
        if (requestCode == null || requestCode == -1) {
            return
        }
        callback?.let { c ->
            c.onRequestPermissionsResult(requestCode, arrayOf())
        }
        callback = null
    }
}
