package analytics.db.entity

import java.util.SortedMap

/**
 * Row form of one event; metaId and profileId refer to MetaEntity and ProfileEntity rows, and
 * propertiesMap holds the event's properties sorted by key.
 */
data class AnalyticsDataEntity(
    var ownId: Long = 0,

    var metaId: Int = 0,
    var profileId: Int = 0,
    var isSending: Boolean = false,

    var eventCategory: String? = null,
    var eventAction: String = "",
    var eventType: String? = null,
    var value: String? = null,
    var timeStamp: String = "",
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var cellularProvider: String? = null,
    var batteryLevel: String? = null,
    var connectionType: String? = null,
    var internalIP: String? = null,
    var propertiesMap: SortedMap<String, String?>? = null
)
