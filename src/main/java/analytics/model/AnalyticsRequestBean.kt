package analytics.model

import java.io.Serializable

/**
 * Every field defaults to empty, so an empty request needs no arguments.
 */
data class AnalyticsRequestBean(
    val meta: Map<String, String> = mapOf(),
    val profile: Map<String, String?> =mapOf(),
    val data: List<AnalyticsData> = listOf()
) : Serializable
