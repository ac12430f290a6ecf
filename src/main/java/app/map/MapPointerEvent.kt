/*
 * Value type for a map pointer event: the coordinate hit and the map object there, either of which
 * may be null.
 */
package app.map

class MapPointerEvent(val lngLat: LonLat?, val target: MapObject?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The coordinates are compared with LonLat's tolerant equals, so points under 1e-6 apart
    // match.
    return other is MapPointerEvent && lngLat == other.lngLat && target == other.target
  }

  override fun hashCode(): Int {
    var result = lngLat?.hashCode() ?: 0
    result = 31 * result + (target?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MapPointerEvent(lngLat=$lngLat, target=$target)"
  }
}
