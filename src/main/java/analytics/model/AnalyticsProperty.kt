/*
 * Serializable JSON key-value pair; the key is required and the value may be null.
 */
package analytics.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class AnalyticsProperty(
    @field:JsonProperty("key")
    @JvmField
    val key: String,
    @field:JsonProperty("value")
    @JvmField
    val value: String?
) : Serializable
