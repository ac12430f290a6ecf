/*
 * Declares the JSON-writing contract for values sent to the map script, a marker interface for map
 * objects, and an alias for map points.
 */
package app.map

import android.util.JsonWriter

/**
 * A value the map's JavaScript side reads as JSON (LonLat, LonLatBounds).
 */
interface JsonWritable {
  fun writeTo(writer: JsonWriter)
}

/**
 * An object shown on the map; a pointer event names the one it hit.
 */
interface MapObject

/**
 * A map coordinate, longitude first: MapPoint(lon, lat).
 */
typealias MapPoint = LonLat
