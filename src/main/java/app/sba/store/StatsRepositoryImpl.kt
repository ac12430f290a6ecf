/*
 * Stores analytics data through a BaseEventStore: key-value maps kept as meta and profile rows,
 * and events kept as rows linked to one meta id and one profile id. Reads turn event rows back
 * into AnalyticsData with EventListMapper. They return null when the needed meta, profile or event
 * rows are absent. Events can only be stored once both a meta row and a profile row exist.
 */
package app.sba.store

import app.banner.CollectionUtils.hasText
import app.banner.CollectionUtils.isEmpty
import app.banner.CollectionUtils.isEmptyMap
import app.banner.CollectionUtils.isNotEmpty
import app.banner.CollectionUtils.lastElement
import analytics.model.AnalyticsData
import analytics.model.AnalyticsRequestBean
import analytics.db.entity.MetaEntity
import analytics.db.entity.ProfileEntity
import analytics.db.entity.AnalyticsDataEntity
import json.mapcodec.EventListMapper
import app.util.date.IsoDateFormatter
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

class StatsRepositoryImpl (
    val dataSource: BaseEventStore
) : EventStore {

    /**
     * Converts lists of event rows to AnalyticsData. The private convert extension at the end of
     * the file does the single-record direction.
     */
    val mapper = EventListMapper()

    override fun getEvents(
        ids: List<Long>,
        patchSize: Int
    ): List<AnalyticsData>? {
        val metaEntity = dataSource.latestMeta
        val profileEntity = dataSource.latestProfile
        // Returns null when either the latest meta or the latest profile is missing or has no map.
        if (metaEntity?.metaMap == null || profileEntity?.profileMap == null)
        {
            return null
        }

        // The latest meta and profile row ids are passed with the ids and patchSize to the store's
        // own query.
        val list = dataSource.getEvents(ids, metaEntity.id, profileEntity.id, patchSize)

        // An empty result is returned as null, not as an empty list.
        return if (isNotEmpty(list)) {
            mapper.convert(list)
        } else null
    }

    override fun getProfile(patchSize: Int): AnalyticsRequestBean? {
        // Up to patchSize of the latest event rows.
        val records = dataSource.latestEvents(patchSize)
        if (isEmpty(records)) {
            return null
        }
        // Meta and profile are looked up from the first record's ids only, and that pair is
        // attached to every converted record in the request.
        val meta = dataSource.getMetaById(records[0].metaId)?.metaMap
        val profile = dataSource.getProfileById(records[0].profileId)?.profileMap
        return if (meta == null || profile == null) null
        else AnalyticsRequestBean(meta, profile, mapper.convert(records))
    }



    /**
     * Reads from the latest profile row only. Keys missing from it, or whose value fails hasText,
     * are left out. The result is an empty map when there is no latest profile or its map is
     * empty.
     */
    override fun getMapsByKeys(keys: List<String>): Map<String, String> {
        val values: MutableMap<String, String> = HashMap()
        val entity = dataSource.latestProfile
        if (entity == null || isEmptyMap(entity.profileMap)) return values
        for (key in keys) {
            val value = entity.profileMap?.get(key)
            if (hasText(value)) values[key] = value!!
        }
        return values
    }

    override fun insertMeta(meta: Map<String, String>) {
        dataSource.deleteOrphanProfiles()
        val pe = ProfileEntity(0, null)
        pe.profileMap = TreeMap(meta)
        dataSource.insertProfileEntity(pe)
    }

    override fun insertProfile(profile: Map<String, String>) {
        dataSource.deleteOrphanMeta()
        val me = MetaEntity(0, null)
        me.metaMap = TreeMap(profile)
        dataSource.insertMetaEntity(me)
    }

    override fun insertEvent(record: AnalyticsData): Long {
        val de = mapper.convert(record)
        if (isNotEmpty(record.properties)) {
            // Properties are copied into a map sorted by key. If two properties share a key, the
            // later one wins.
            val map: java.util.SortedMap<String, String?> = TreeMap()
            for (prop in record.properties!!) {
                map[prop.key] = prop.value
            }
            de.propertiesMap = map
        }

        // The event is linked to the last meta and profile rows in the store. If either is
        // missing, nothing is inserted and 0L is returned; otherwise the store's insert result is
        // returned.
        val me = lastElement(dataSource.allMeta)
        val pe = lastElement(dataSource.allProfiles)
        return if (me == null || pe == null) 0L
        else {
            de.metaId = me.id
            de.profileId = pe.id
            dataSource.insertEvent(de)
        }
    }

    override fun markSending(ids: List<Long>) {
        dataSource.markNotSending(ids)
    }

    override fun markNotSending(ids: List<Long>) {
        dataSource.markSending(ids)
    }

    override fun deleteEventsByIds(ids: List<Long>) {
        dataSource.deleteEventsByIds(ids)
    }

    override fun deleteOlderThan(threshold: Date) {
        // Sending flags are reset before old rows are removed. The threshold is passed as an
        // IsoDateFormatter string.
        dataSource.resetSending()
        dataSource.deleteOlderThan(IsoDateFormatter.format(threshold))
    }

    override fun countEvents(): Int {
        return dataSource.countEvents()
    }
}

// Row ids of the stored meta and profile records.
private val MetaEntity.id: Int get() = ownId
private val ProfileEntity.id: Int get() = ownId

/**
 * Named forwards to the store's own calls.
 */
private fun BaseEventStore.latestEvents(limit: Int): List<AnalyticsDataEntity> = getLatestEvents(limit)
private fun BaseEventStore.insertProfileEntity(profile: ProfileEntity) = insertProfile(profile)
private fun BaseEventStore.insertMetaEntity(meta: MetaEntity) = insertMeta(meta)

/**
 * Row form of one event, the reverse of convert(List); properties are filled in by insertEvent.
 */
private fun EventListMapper.convert(record: AnalyticsData): AnalyticsDataEntity = AnalyticsDataEntity(
    ownId = record.ownId,
    eventCategory = record.eventCategory,
    eventAction = record.eventAction,
    eventType = record.eventType,
    value = record.value,
    timeStamp = record.timeStamp,
    geoLatitude = record.geoLatitude,
    geoLongitude = record.geoLongitude,
    cellularProvider = record.cellularProvider,
    batteryLevel = record.batteryLevel,
    connectionType = record.connectionType,
    internalIP = record.internalIP
)
