/*
 * Keeps the latest parameter map and pushes each new map, on the calling thread and in
 * registration order, to every listener. A listener added later is not given the current map.
 */
package app.analytics.event.observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObservableParams {

    public Map<String, String> params;
    public final List<ParamsListener<Map<String, String>>> listeners = new ArrayList<>();

    public void setParams(Map<String, String> params) {
        this.params = params;
        for (ParamsListener<Map<String, String>> listener : listeners) {
            listener.onChanged(params);
        }
    }
}
