/*
 * Describes a circle to add: a required center point and a radius, both mutable after
 * construction.
 */
package app.map.circle;

import androidx.annotation.NonNull;

import app.map.LonLat;

public final class CircleOptions {
    @NonNull public LonLat center;
    public float radius;

    public CircleOptions(@NonNull LonLat center, float radius) {
        this.center = center;
        this.radius = radius;
    }
}
