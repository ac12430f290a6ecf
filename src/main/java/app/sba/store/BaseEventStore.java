/*
 * Abstract contract for storing analytics event entities together with meta and profile entities.
 * It covers insertion, batch and id-based reads, send-flag updates, counting and several kinds of
 * deletion. It holds no state and no code: subclasses supply every method, and callers receive
 * entity objects rather than raw rows.
 */
package app.sba.store;

import analytics.db.entity.AnalyticsDataEntity;
import analytics.db.entity.MetaEntity;
import analytics.db.entity.ProfileEntity;

import java.util.List;

public abstract class BaseEventStore {
    public abstract long insertEvent(AnalyticsDataEntity event);

    public abstract List<AnalyticsDataEntity> getEvents(final List<Long> excludedIds, final Integer metaId, final Integer profileId, final int limit);

    public abstract List<AnalyticsDataEntity> getLatestEvents(final int limit);

    /**
     * The date arrives as text, so which formats it accepts is up to the subclass.
     */
    public abstract void deleteOlderThan(final String date);

    public abstract void resetSending();

    public abstract void insertMeta(MetaEntity meta);

    public abstract List<MetaEntity> getAllMeta();

    public abstract MetaEntity getLatestMeta();

    public abstract MetaEntity getMetaById(final int id);

    public abstract void deleteOrphanMeta();

    public abstract void insertProfile(ProfileEntity profile);

    public abstract List<ProfileEntity> getAllProfiles();

    public abstract ProfileEntity getLatestProfile();

    public abstract ProfileEntity getProfileById(final int id);

    public abstract void deleteOrphanProfiles();

    public abstract void markNotSending(List<Long> ids);

    public abstract void markSending(List<Long> ids);

    public abstract void deleteEventsByIds(List<Long> ids);

    public abstract int countEvents();
}
