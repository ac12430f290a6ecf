/*
 * Marker variant of the circle handle that removes itself through the marker script and the
 * bridge's circleMarkers map instead of circles.
 */
package app.map.circle.marker;

import app.map.MapBridge;
import app.map.circle.CircleObject;

import java.lang.ref.WeakReference;

public final class CircleMarkerObject extends CircleObject implements MarkerHandle {
    /**
     * This field hides the superclass field of the same name but holds the same reference, because
     * the constructor passes it to both.
     */
    public final WeakReference<MapBridge> mapRef;
    public final String markerId;

    public CircleMarkerObject(WeakReference<MapBridge> mapRef, String markerId) {
        super(mapRef, markerId);
        this.mapRef = mapRef;
        this.markerId = markerId;
    }

    @Override
    public void destroy() {
        // Overrides destroy without calling super, so only the marker script runs and only
        // circleMarkers is changed; the bridge's circles map is left as is.
        MapBridge bridge = mapRef.get();
        if (bridge != null) {
            bridge.jsInvoker.invoke("\n            window.dgismap.destroyCircleMarker(" + markerId + ");\n        ");
            bridge.circleMarkers.remove(markerId);
        }
    }
}
