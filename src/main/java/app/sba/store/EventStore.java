/*
 * Store contract expressed in model objects, string maps and Date values rather than database
 * entities, covering event insertion and batch reads, profile and meta maps, send flags, deletion
 * and counting.
 */
package app.sba.store;

import analytics.model.AnalyticsData;
import analytics.model.AnalyticsRequestBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EventStore {
    long insertEvent(AnalyticsData analyticsData);

    void insertProfile(Map<String, String> object);


    AnalyticsRequestBean getProfile(int time);

    List<AnalyticsData> getEvents(final List<Long> excludedIds, final int limit);

    Map<String, String> getMapsByKeys(List<String> keys);

    void insertMeta(Map<String, String> mu);

    void markSending(List<Long> ids);

    void deleteEventsByIds(List<Long> ids);

    void deleteOlderThan(final Date date);

    void markNotSending(List<Long> ids);

    int countEvents();
}
