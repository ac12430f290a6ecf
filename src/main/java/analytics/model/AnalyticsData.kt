/*
 * Immutable, serializable analytics event whose fields Jackson maps to JSON keys of the same
 * names, except properties, which is a list of key-value pairs; ownId is the only mutable field.
 */
package analytics.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * JvmOverloads adds Java constructors for each leading run of arguments, so Java callers can leave
 * trailing fields at their defaults: empty eventAction and timeStamp, and null for the rest.
 */
data class AnalyticsData @JvmOverloads constructor(
    @field:JsonProperty("eventCategory")
    val eventCategory: String? = null,
    @field:JsonProperty("eventAction")
    val eventAction: String = "",
    @field:JsonProperty("eventType")
    val eventType: String?  = null,
    @field:JsonProperty("value")
    val value: String? = null,
    @field:JsonProperty("timeStamp")
    val timeStamp: String = "",
    @field:JsonProperty("geoLatitude")
    val geoLatitude: String? = null,
    @field:JsonProperty("geoLongitude")
    val geoLongitude: String? = null,
    @field:JsonProperty("cellularProvider")
    val cellularProvider: String? = null,
    @field:JsonProperty("batteryLevel")
    val batteryLevel: String? = null,
    @field:JsonProperty("connectionType")
    val connectionType: String? = null,
    @field:JsonProperty("internalIP")
    val internalIP: String? = null,
    @field:JsonProperty("properties")
    val properties: List<AnalyticsProperty>? = null
) : Serializable {
    // Declared outside the constructor, so it is not part of equals, hashCode or toString
    @JvmField
    var ownId: Long = 0
}
