/*
 * Receives each parameter map that EventRouter passes on from the sources it observes.
 */
package app.analytics.dispatch.callback;

import java.util.Map;

public interface MapCallback {
    void onParams(Map<String, String> map);
}
