/*
 * Puts the fused location client behind LocationSource. startUpdates builds a request with the
 * configured interval and a priority chosen from the enum, and streams results through a
 * LocationResultListener on the stored looper; requestLastLocation reads the last known location
 * once and hands it to the same LocationListener on the stored executor; stopUpdates removes the
 * update callback. The one callback, built in the constructor, is passed to both request and
 * remove, which is what lets stopUpdates end the stream startUpdates began.
 */
package com.yandex.metrica.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import java.util.Objects;
import java.util.concurrent.Executor;

public class LocationProvider implements LocationSource {
    public final LocationListener locationListener;

    public final long interval;

    public final FusedLocationProviderClient client;

    public final LocationCallback callback;
    public final Looper looper;
    public final Executor executor;

    /**
     * Chooses the request priority; startUpdates maps each value to an integer.
     */
    public enum Priority {
        PRIORITY_NO_POWER,
        PRIORITY_LOW_POWER,
        PRIORITY_BALANCED_POWER_ACCURACY,
        PRIORITY_HIGH_ACCURACY
    }

    public LocationProvider(Context context, LocationListener locationListener, Looper looper, Executor executor, long interval) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.locationListener = locationListener;
        this.looper = looper;
        this.executor = executor;
        this.interval = interval;
        this.callback = new LocationResultListener(locationListener);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void startUpdates(Priority priority) {
        int i;
        FusedLocationProviderClient locationClient = this.client;
        LocationCallback locationCallback = this.callback;
        Looper updateLooper = this.looper;
        LocationRequest request = LocationRequest.create();
        // LocationRequest takes the interval in milliseconds.
        request.setInterval(this.interval);
        // A null priority makes this switch throw NullPointerException. PRIORITY_NO_POWER has no
        // case and falls to the default, 105; PRIORITY_LOW_POWER, for example, gives 104.
        switch (priority) {
            default:
                i = 105;
                break;
            case PRIORITY_HIGH_ACCURACY:
                i = 100;
                break;
            case PRIORITY_BALANCED_POWER_ACCURACY:
                i = 102;
                break;
            case PRIORITY_LOW_POWER:
                i = 104;
                break;
        }
        request.setPriority(i);
        // Results reach the callback on the stored looper's thread.
        locationClient.requestLocationUpdates(request, locationCallback, updateLooper);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void requestLastLocation() {
        FusedLocationProviderClient locationClient = this.client;
        Objects.requireNonNull(locationClient);
        // fetches the last known location
        // The success listener runs on the stored executor. Only success is handled, so a failed
        // read reaches no listener.
        locationClient.getLastLocation().addOnSuccessListener(this.executor, new LocationSuccessListener(this.locationListener));
    }

    @Override
    public void stopUpdates() {
        // Stops only the continuous updates; a last-location read already started still reports
        // through its own listener.
        this.client.removeLocationUpdates(this.callback);
    }
}
