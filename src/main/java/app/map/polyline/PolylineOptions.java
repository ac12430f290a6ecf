package app.map.polyline;

import androidx.annotation.NonNull;

import app.map.LonLat;

import java.util.Collection;

/**
 * Свойства полилинии для метода {@link app.map.MapController#addPolyline(PolylineOptions)}.
 */
public final class PolylineOptions {
    /**
     * Points are kept as the caller's collection, in its iteration order; the field stays mutable.
     */
    @NonNull
    public Collection<LonLat> points;

    public PolylineOptions(@NonNull Collection<LonLat> points) {
        this.points = points;
    }
}
