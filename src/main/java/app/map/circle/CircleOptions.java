package app.map.circle;

import androidx.annotation.NonNull;

import app.map.MapPoint;

/**
 * Centre and radius of a circle; both are mutable.
 */
public final class CircleOptions {
    @NonNull public MapPoint center;
    public float radius;

    public CircleOptions(@NonNull MapPoint center, float radius) {
        this.center = center;
        this.radius = radius;
    }
}
