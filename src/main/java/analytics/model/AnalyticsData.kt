package analytics.model

import java.io.Serializable

/**
 * JvmOverloads lets Java callers omit trailing arguments, for example passing only eventCategory
 * and eventAction.
 */
data class AnalyticsData @JvmOverloads constructor(
    val eventCategory: String? = null,
    val eventAction: String = "",
    val eventType: String?  = null,
    val value: String? = null,
    val timeStamp: String = "",
    val geoLatitude: String? = null,
    val geoLongitude: String? = null,
    val cellularProvider: String? = null,
    val batteryLevel: String? = null,
    val connectionType: String? = null,
    val internalIP: String? = null,
    val properties: List<AnalyticsProperty>? = null
) : Serializable {
    // Declared outside the constructor, so it is not part of equals, hashCode or toString
    @JvmField
    var ownId: Long = 0
}
