/*
 * Computes the haversine distance in meters, using a mean earth radius of 6371009 meters.
 */
package app.map.geo

import app.ui.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle distance between two points.
 */
object GeoDistance {
  private const val EARTH_RADIUS_METERS = 6.371009E06

  /** Haversine distance in meters. */
  fun distance(from: LatLng, to: LatLng): Double {
    val fromLat = Math.toRadians(from.latitude)
    val toLat = Math.toRadians(to.latitude)
    val sinLat = sin((toLat - fromLat) * 0.5)
    val sinLng = sin(Math.toRadians(to.longitude - from.longitude) * 0.5)
    val a = sinLat * sinLat + cos(fromLat) * cos(toLat) * sinLng * sinLng
    // For example, two points on the equator one degree of longitude apart give a = sin²(0.5°) ≈
    // 7.615e-5 and asin(sqrt(a)) ≈ 0.0087266 rad, so the result is 2 × 0.0087266 × 6371009 ≈
    // 111195 m.
    return asin(sqrt(a)) * 2.0 * EARTH_RADIUS_METERS
  }
}
