/*
 * Holds a longitude/latitude pair that is written as a two-element JSON array, longitude first,
 * and compares coordinates with a tolerance.
 */
package app.map

import android.util.JsonWriter

class LonLat(
  val lon: Double,
  val lat: Double
) : JsonWritable {
  /**
   * Defaults to the point (0.0, 0.0).
   */
  constructor() : this(0.0, 0.0)

  override fun writeTo(writer: JsonWriter) {
    writer.beginArray()
    writer.value(lon)
    writer.value(lat)
    writer.endArray()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares exact runtime classes, so a subclass instance is never equal to a LonLat.
    if (other?.javaClass != LonLat::class.java) return false
    other as LonLat
    return approxEquals(lon, other.lon) && approxEquals(lat, other.lat)
  }

  override fun hashCode(): Int {
    var result = lon.hashCode()
    result = 31 * result + lat.hashCode()
    return result
  }

  override fun toString(): String {
    return "LonLat(lon=$lon, lat=$lat)"
  }
}

/**
 * True when the values differ by less than 1e-6, so 10.0000001 matches 10.0 but a gap of exactly
 * 1e-6 does not.
 */
private val approxEquals = { p1: Double, p2: Double -> Math.abs(p1 - p2) < 1e-6 }
