/*
 * Immutable geographic point compared by exact coordinate values.
 */
package app.ui.model;

/**
 * Geographic point of [latitude] and [longitude]
 */
public final class LatLng {

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final double latitude;
  public final double longitude;

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof LatLng)) return false;
    LatLng that = (LatLng) other;
    // Compares with ==, so two points are equal only when both coordinates match exactly, with no
    // tolerance.
    return latitude == that.latitude && longitude == that.longitude;
  }

  @Override
  public int hashCode() {
    // Mixes the two coordinate hashes with a factor of 31, so swapped coordinates usually hash
    // differently.
    return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
  }

  @Override
  public String toString() {
    return "LatLng(latitude=" + latitude + ", longitude=" + longitude + ")";
  }

}
