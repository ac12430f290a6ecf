/*
 * Handle to one polyline on a map. It reaches the MapBridge through a weak reference and, on
 * destroy, runs the page script that deletes the polyline by id and removes the id from the
 * bridge's polylines map.
 */
package app.map.polyline;

import app.map.MapBridge;

import java.lang.ref.WeakReference;

public final class PolylineObject implements PolylineHandle {
    public final WeakReference<MapBridge> mapRef;
    public final String polylineId;

    public PolylineObject(WeakReference<MapBridge> mapRef, String polylineId) {
        this.mapRef = mapRef;
        this.polylineId = polylineId;
    }

    @Override
    public void destroy() {
        // A cleared reference means the bridge is gone, and then destroy is a no-op.
        MapBridge bridge = mapRef.get();
        if (bridge != null) {
            bridge.jsInvoker.invoke("\n            window.dgismap.destroyPolyline(" + polylineId + ");\n        ");
            bridge.polylines.remove(polylineId);
        }
    }
}
