package analytics.model

import java.io.Serializable

/**
 * Kept as a list of pairs, so a key may repeat and order is kept.
 */
data class AnalyticsProperty(
    @JvmField
    val key: String,
    @JvmField
    val value: String?
) : Serializable
