/*
 * Holds the script channel to the web map and three registries, keyed by id, of drawn circles,
 * circle markers and polylines. All four are JVM fields, so Java callers read and change the maps
 * directly.
 */
package app.map

import app.map.circle.CircleObject
import app.map.circle.marker.CircleMarkerObject
import app.map.polyline.PolylineObject

/**
 * Bridge to the web map: scripts go through jsInvoker, and the objects drawn are kept by id so
 * their handles can remove them again.
 */
class MapBridge(@JvmField val jsInvoker: (String) -> Unit) {
  @JvmField val circles: MutableMap<String, CircleObject> = mutableMapOf()
  @JvmField val circleMarkers: MutableMap<String, CircleMarkerObject> = mutableMapOf()
  @JvmField val polylines: MutableMap<String, PolylineObject> = mutableMapOf()
}
