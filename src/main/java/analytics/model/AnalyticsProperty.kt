package analytics.model

import java.io.Serializable

/**
 * Kept as a list of pairs, so a key may repeat and order is kept.
 */
data class AnalyticsProperty(
    val key: String,
    val value: String?
) : Serializable
