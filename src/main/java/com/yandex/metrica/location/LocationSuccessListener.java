/*
 * Passes the location from a successful last-location task to a LocationListener. The result can
 * be null when no location is known, and that null is passed on as it is.
 */
package com.yandex.metrica.location;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener {

    public final LocationListener listener;

    @Override
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        String message = "onSuccess: " + location;
        this.listener.onLocationChanged(location);
    }

    public LocationSuccessListener(LocationListener locationListener) {
        this.listener = locationListener;
    }
}
