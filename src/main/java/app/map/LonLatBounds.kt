/*
 * Holds a rectangle given by two corner points, written as a JSON object with northEast, then
 * southWest, each written by LonLat.writeTo. Equality and hash follow both corners.
 */
package app.map

import android.util.JsonWriter

class LonLatBounds : JsonWritable {
  var northEast: LonLat? = null
  var southWest: LonLat? = null

  override fun writeTo(writer: JsonWriter) {
    writer.apply {
      beginObject()

      // Both corners must be set before writing, or the !! throws a NullPointerException partway
      // through the object.
      name("northEast")
      northEast!!.writeTo(this)

      name("southWest")
      southWest!!.writeTo(this)

      endObject()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The corners go through LonLat.equals, so corners within 1e-6 count as equal.
    return other is LonLatBounds &&
        northEast == other.northEast &&
        southWest == other.southWest
  }

  override fun hashCode(): Int {
    var result = northEast?.hashCode() ?: 0
    result = 31 * result + (southWest?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LonLatBounds(northEast=$northEast, southWest=$southWest)"
  }
}
