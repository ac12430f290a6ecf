/*
 * Collects AnalyticsData in pendingEvents and packs it into an AnalyticsRequestBean, along with
 * copies of commonParams and eventParams, which it hands to sendCallback. mergeParams handles
 * parameter updates. If an incoming value would overwrite a different existing value, the events
 * gathered so far are flushed first, so they go out with the old parameters. sendCallback must be
 * set before flush runs, because flush always calls it.
 */
package analytics.model;

import app.analytics.event.listener.EventSendCallback;
import app.banner.CollectionUtils;
import app.util.date.IsoDateFormatter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventBatcher {
    public final Map<String, String> commonParams;
    public EventSendCallback sendCallback;
    public final int maxBatchSize;
    public final Map<String, String> eventParams;
    public final List<AnalyticsData> pendingEvents;
    public final Deque<AnalyticsRequestBean> batchQueue;

    /**
     * Example: with target {"a":"1"}, source {"a":"2"} and two pending events, the two events are
     * flushed under a=1 and then a=2 is stored. A new key or an equal value causes no flush. For
     * keys already in target, the source value must not be null, because equals is called on it.
     */
    public final void mergeParams(Map<String, String> target, Map<String, String> source) {
        boolean conflict = false;
        Iterator<Map.Entry<String, String>> it = source.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            if (target.containsKey(key) && !entry.getValue().equals(target.get(key))) {
                conflict = true;
                break;
            }
        }
        // Flushes only when the pending list is non-empty.
        if (conflict && !pendingEvents.isEmpty()) {
            flush();
        }
        target.putAll(source);
    }

    public final synchronized void flush() {
        // Even with nothing pending, the callback still gets onSuccess, with a null bean.
        if (CollectionUtils.isEmpty(pendingEvents)) {
            sendCallback.onSuccess(null);
        } else {
            Deque<AnalyticsRequestBean> queue = batchQueue;
            // The flush time is written into the live commonParams map, so the timestamp stays
            // there after this call.
            commonParams.put("timeStamp", IsoDateFormatter.format(Calendar.getInstance().getTime()));
            // Read-only copies: the request is serialised later, on the network thread, after
            // merges may have changed the live maps.
            Map meta = Collections.unmodifiableMap(new HashMap<>(commonParams));
            Map profile = Collections.unmodifiableMap(new HashMap<>(eventParams));
            List<AnalyticsData> pending = pendingEvents;
            ArrayList<AnalyticsData> data = new ArrayList<>();
            if (pending != null) {
                data.addAll(pending);
            }
            // Each flush adds one bean and polls one, so while nothing else writes to batchQueue
            // the callback receives the bean just built.
            queue.add(new AnalyticsRequestBean(meta, profile, data));
            sendCallback.onSuccess(queue.poll());
            // The list is cleared after the callback; data holds its own copy of the events, so
            // clearing does not change the bean.
            pendingEvents.clear();
        }
    }

    public EventBatcher(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
        commonParams = new HashMap<>();
        eventParams = new HashMap<>();
        pendingEvents = new ArrayList<>();
        batchQueue = new ArrayDeque<>();
    }
}
