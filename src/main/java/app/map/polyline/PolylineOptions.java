package app.map.polyline;

import androidx.annotation.NonNull;

import app.map.MapPoint;

import java.util.Collection;

/**
 * Свойства полилинии для метода {@link app.map.MapController#addPolyline(PolylineOptions)}.
 */
public final class PolylineOptions {
    /**
     * Points are kept by reference, so later changes to the collection are visible here.
     */
    @NonNull
    public Collection<MapPoint> points;

    public PolylineOptions(@NonNull Collection<MapPoint> points) {
        this.points = points;
    }
}
