/*
 * Mutable holder for one event's string fields plus a list of extra properties; build() turns them
 * into an AnalyticsData. Each build call stamps the current time, formatted by IsoDateFormatter,
 * so two builds of the same builder can carry different timestamps.
 */
package app.analytics.event.builder;

import analytics.model.AnalyticsData;
import analytics.model.AnalyticsProperty;
import app.util.date.IsoDateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EventDataBuilder {
    public String appId;
    public String eventType;
    public String category;
    public String eventValue;
    public String geoLatitude;
    public String geoLongitude;
    public String cellularProvider;
    public String batteryLevel;
    public String connectionType;
    public String internalIp;
    public final List<AnalyticsProperty> extras = new ArrayList<>();

    public AnalyticsData build() {
        // An empty extras list is passed as null. Otherwise AnalyticsData receives the builder's
        // own extras list.
        return extras.isEmpty()
                ? new AnalyticsData(
                category,
                appId,
                eventType,
                eventValue,
                IsoDateFormatter.format(Calendar.getInstance().getTime()),
                geoLatitude,
                geoLongitude,
                cellularProvider,
                batteryLevel,
                connectionType,
                internalIp,
                null)
                : new AnalyticsData(
                category,
                appId,
                eventType,
                eventValue,
                IsoDateFormatter.format(Calendar.getInstance().getTime()),
                geoLatitude,
                geoLongitude,
                cellularProvider,
                batteryLevel,
                connectionType,
                internalIp,
                extras);
    }
}
