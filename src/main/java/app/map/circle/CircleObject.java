/*
 * Handle to one circle on a map, tied to a MapBridge through a weak reference so the handle does
 * not keep the bridge alive.
 */
package app.map.circle;

import app.map.MapBridge;

import java.lang.ref.WeakReference;

public class CircleObject implements MapObjectHandle {
    public final WeakReference<MapBridge> mapRef;
    public final String circleId;

    @Override
    public void destroy() {
        // If the bridge has already been collected, destroy does nothing. Otherwise it runs the
        // page script that deletes the circle and drops the id from the bridge's circles map.
        MapBridge bridge = mapRef.get();
        if (bridge != null) {
            bridge.jsInvoker.invoke("\n            window.dgismap.destroyCircle(" + circleId + ");\n        ");
            bridge.circles.remove(circleId);
        }

    }

    public CircleObject(WeakReference<MapBridge> mapRef, String circleID) {
        this.mapRef = mapRef;
        this.circleId = circleID;
    }
}
