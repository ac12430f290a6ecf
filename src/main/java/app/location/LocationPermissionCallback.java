/*
 * Forwards permission-request results to a LocationController. It reacts only to request code 777
 * and then calls the controller's onPermissionGranted.
 */
package app.location;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

public final class LocationPermissionCallback implements PermissionCallback {
    public final LocationController controller;

    /**
     * The controller is fixed at construction and receives every matching result.
     */
    public LocationPermissionCallback(@NonNull LocationController controller) {
        this.controller = controller;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions) {
        // Only the request code is checked; the permissions array is not inspected, so any result
        // delivered with code 777 counts as a grant.
        if (requestCode == 777) {
            controller.onPermissionGranted();
        }
    }


}
