/*
 * Wraps one event's fields in an EventDataBuilder that starts with the app id. fillFromParams
 * moves the known keys out of a string map and into the builder's named fields. Every entry that
 * remains becomes an extra property, with '=' and line breaks replaced. equals and toString both
 * call build(), so they compare and print a newly built AnalyticsData rather than the builder's
 * raw fields.
 */
package analytics.model;

import app.analytics.event.builder.EventDataBuilder;
import app.banner.CollectionUtils;

import java.util.ArrayList;
import java.util.Map;

public class AnalyticsEvent {
    public final EventDataBuilder dataBuilder;

    public AnalyticsEvent(String appId) {
        EventDataBuilder builder = new EventDataBuilder();
        builder.appId = appId;
        dataBuilder = builder;
    }

    /**
     * This changes the caller's map: each known key is removed as it is copied, so only unknown
     * entries reach toPropertyList. For example, {"value":"5","screen":"a=b\nc"} sets eventValue
     * to "5" and adds the extra screen="a-b c". A null map throws NullPointerException.
     */
    public void fillFromParams(Map<String, String> params) {
        if (params.containsKey("value")) {
            dataBuilder.eventValue = params.remove("value");
        }
        if (params.containsKey("eventType")) {
            dataBuilder.eventType = params.remove("eventType");
        }
        if (params.containsKey("eventCategory")) {
            dataBuilder.category = params.remove("eventCategory");
        }
        if (params.containsKey("geoLatitude")) {
            dataBuilder.geoLatitude = params.remove("geoLatitude");
        }
        if (params.containsKey("geoLongitude")) {
            dataBuilder.geoLongitude = params.remove("geoLongitude");
        }
        if (params.containsKey("cellularProvider")) {
            dataBuilder.cellularProvider = params.remove("cellularProvider");
        }
        if (params.containsKey("batteryLevel")) {
            dataBuilder.batteryLevel = params.remove("batteryLevel");
        }
        if (params.containsKey("connectionType")) {
            dataBuilder.connectionType = params.remove("connectionType");
        }
        if (params.containsKey("internalIP")) {
            dataBuilder.internalIp = params.remove("internalIP");
        }
        // Extras are appended, so calling this twice adds more properties instead of replacing the
        // earlier ones.
        dataBuilder.extras.addAll(toPropertyList(params));
    }

    private static ArrayList<AnalyticsProperty> toPropertyList(Map<String, String> params) {
        ArrayList<AnalyticsProperty> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries whose key CollectionUtils.isNotEmpty rejects are dropped, and a null value
            // becomes an empty string.
            if (CollectionUtils.isNotEmpty(entry.getKey())) {
                // '=' becomes '-' and line breaks become spaces
                String value = entry.getValue() != null
                        ? entry.getValue().replace('=', '-').replaceAll("\\r\\n|\\r|\\n", " ") : "";
                list.add(new AnalyticsProperty(entry.getKey(), value));
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (o != null && AnalyticsEvent.class == o.getClass()) {
            AnalyticsEvent other = (AnalyticsEvent) o;
            EventDataBuilder builder = dataBuilder;
            if (builder != null && other.dataBuilder != null) {
                return builder.build().equals(other.dataBuilder.build());
            }
            if (builder != null || other.dataBuilder != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        EventDataBuilder builder = dataBuilder;
        return builder != null ? builder.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("SberbankAnalyticsEvent{mDataBuilder=")
                .append(dataBuilder.build())
                .append('}')
                .toString();
    }
}
