/*
 * Immutable latitude and longitude pair whose equals, hashCode and toString are built from both
 * coordinates.
 */
package app.challenge.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationCheckpointModel {
    public final double latitude;
    public final double longitude;

    public LocationCheckpointModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationCheckpointModel)) {
            return false;
        } else {
            LocationCheckpointModel model = (LocationCheckpointModel)other;
            // Double.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0,
            // which matches what Double.hashCode does.
            return Double.compare(this.latitude, model.latitude) == 0 && Double.compare(this.longitude, model.longitude) == 0;
        }
    }

    @Override
    public int hashCode() {
        // Multiplying the latitude hash by 31 before adding makes swapped coordinates usually hash
        // differently.
        return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
    }

    @Override
    @NotNull
    public String toString() {
        return "LocationCheckpointModel(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
