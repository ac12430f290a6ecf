package com.yandex.metrica.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import f.h.a.e.d.j.l.n;
import f.h.a.e.g.m0;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Reuses one callback for start and stop, so stopUpdates can remove exactly what startUpdates
 * registered.
 */
public class LocationProvider implements LocationSource {
    public final LocationListener locationListener;

    public final long interval;

    public final f.h.a.e.g.a client;

    public final f.h.a.e.g.b callback;
    public final Looper looper;
    public final Executor executor;

    public enum Priority {
        PRIORITY_NO_POWER,
        PRIORITY_LOW_POWER,
        PRIORITY_BALANCED_POWER_ACCURACY,
        PRIORITY_HIGH_ACCURACY
    }

    public LocationProvider(Context context, LocationListener locationListener, Looper looper, Executor executor, long interval) {
        this.client = new f.h.a.e.g.a(context);
        this.locationListener = locationListener;
        this.looper = looper;
        this.executor = executor;
        this.interval = interval;
        // The callback is created once here; creating a new one per start would leave the earlier
        // registration unmatched on stop.
        this.callback = new LocationResultListener(locationListener);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void startUpdates(Priority priority) {
        int i;
        f.h.a.e.g.a locationClient = this.client;
        f.h.a.e.g.b locationCallback = this.callback;
        Looper updateLooper = this.looper;
        // The configured interval applies to every start; only the priority varies per call.
        LocationRequest request = LocationRequest.create();
        request.e(this.interval);
        // Each enum value maps to a numeric priority code. PRIORITY_NO_POWER, and any unlisted
        // value, falls to the default of 105.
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
        request.i(i);
        // Results are delivered on the given looper, so the listener runs on that looper's thread.
        locationClient.e(request, locationCallback, updateLooper);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void requestLastLocation() {
        f.h.a.e.g.a locationClient = this.client;
        // The null check runs before the client is handed to the builder below.
        Objects.requireNonNull(locationClient);
        // builds the read call that fetches the last known location
        n.a builder = n.a();
        builder.a_4 = new m0(locationClient);
        builder.d = 2414;
        // The success listener runs on the stored executor. Only success is handled, so a failed
        // read reaches no listener.
        locationClient.b(0, builder.a()).f(this.executor, new LocationSuccessListener(this.locationListener));
    }

    @Override
    public void stopUpdates() {
        // This removes the shared callback, so it undoes every earlier startUpdates call.
        this.client.d(this.callback);
    }
}
