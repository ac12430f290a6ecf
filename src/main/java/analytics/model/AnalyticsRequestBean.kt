/*
 * Serializable request body that groups meta and profile maps with a list of events under the JSON
 * keys meta, profile and data; each defaults to empty.
 */
package analytics.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class AnalyticsRequestBean(
    @field:JsonProperty("meta")
    @JvmField
    val meta: Map<String, String> = mapOf(),
    @field:JsonProperty("profile")
    @JvmField
    val profile: Map<String, String?> =mapOf(),
    @field:JsonProperty("data")
    @JvmField
    val data: List<AnalyticsData> = listOf()
) : Serializable
