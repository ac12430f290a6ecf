/*
 * Mutable record of one analytics event: the same event fields as AnalyticsData, plus ownId,
 * metaId, profileId and an isSending flag, with properties held as a key-sorted map instead of a
 * list.
 */
package analytics.db.entity

import java.util.SortedMap

data class AnalyticsDataEntity(
    @JvmField
    var ownId: Long = 0,

    @JvmField
    var metaId: Int = 0,
    @JvmField
    var profileId: Int = 0,
    @JvmField
    var isSending: Boolean = false,

    @JvmField
    var eventCategory: String? = null,
    @JvmField
    var eventAction: String = "",
    @JvmField
    var eventType: String? = null,
    @JvmField
    var value: String? = null,
    @JvmField
    var timeStamp: String = "",
    @JvmField
    var geoLatitude: String? = null,
    @JvmField
    var geoLongitude: String? = null,
    @JvmField
    var cellularProvider: String? = null,
    @JvmField
    var batteryLevel: String? = null,
    @JvmField
    var connectionType: String? = null,
    @JvmField
    var internalIP: String? = null,
    @JvmField
    var propertiesMap: SortedMap<String, String?>? = null
)
