/*
 * Adapts fused location results to a platform LocationListener by passing on only the most recent
 * location of each result.
 */
package com.yandex.metrica.location;

import android.location.LocationListener;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;

public class LocationResultListener extends LocationCallback {

    public final LocationListener listener;

    public LocationResultListener(LocationListener locationListener) {
        this.listener = locationListener;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        String message = "onLocationResult: " + locationResult;
        this.listener.onLocationChanged(locationResult.getLastLocation());
    }
}
