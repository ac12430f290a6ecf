/*
 * Contract for a location supplier: one-off last location, plus start and stop of continuous
 * updates at a given priority.
 */
package com.yandex.metrica.location;

public interface LocationSource {
    void requestLastLocation();

    void startUpdates(LocationProvider.Priority priority);

    void stopUpdates();
}
