/*
 * Declares the callback told once the location permission request is granted, and a helper that
 * builds a high-accuracy LocationRequest2 from two intervals.
 */
package app.location

/**
 * Gets told when the location permission request has been answered.
 */
interface LocationController {
    fun onPermissionGranted()
}

/**
 * A high-accuracy location request: intervalMillis between updates, never faster than
 * fastestIntervalMillis.
 */
fun highAccuracyRequest(waitForAccuracy: Boolean, intervalMillis: Long, fastestIntervalMillis: Long): LocationRequest2 =
    LocationRequest2(waitForAccuracy, fastestIntervalMillis, intervalMillis, LocationPriority.HIGH_ACCURACY, 0)
