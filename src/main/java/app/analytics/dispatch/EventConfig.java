/*
 * Holds an extraParams map and the ObservableParams that EventRouter subscribes to for
 * configuration updates.
 */
package app.analytics.dispatch;

import app.analytics.event.observable.ObservableParams;

import java.util.HashMap;
import java.util.Map;

public class EventConfig {
    public final Map<String, String> extraParams = new HashMap();
    public ObservableParams observableParams = new ObservableParams();
}
