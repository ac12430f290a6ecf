package analytics.model

import java.io.Serializable

/**
 * Every field defaults to empty, so an empty request needs no arguments.
 */
data class AnalyticsRequestBean(
    @JvmField
    val meta: Map<String, String> = mapOf(),
    @JvmField
    val profile: Map<String, String?> =mapOf(),
    @JvmField
    val data: List<AnalyticsData> = listOf()
) : Serializable
