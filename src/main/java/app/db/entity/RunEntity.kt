/*
 * Immutable record of one run's metrics and challenge link; netId starts null and valid starts
 * true unless given.
 */
package app.db.entity

data class RunEntity(
    val runId: Int? = 0,
    val challengeId: Int?,
    val averageSpeed: Double,
    val calories: Float,
    val checkpoints: String,
    val distance:Double,
    val duration: Long,
    val startTime: Long,
    val finished:Boolean,
    val netId: Int?=null,
    val valid: Boolean = true
)
