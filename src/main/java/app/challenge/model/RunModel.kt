/*
 * Describes one run, where only distance and startTime must be given and isValid defaults to true.
 */
package app.challenge.model

data class RunModel(
    val id: Int? = null,
    val averageSpeed: Double? = null,
    val calories: Float? = null,
    val checkpointModels: List<LocationCheckpointModel>? = null,
    val distance: Double,
    val duration: Long? = null,
    val startTime: Long,
    var isFinished: Boolean? = null,
    var netId: Int? = null,
    val images: List<RunPhotoModel>? = null,
    val challengeId: Int? = null,
    val isValid: Boolean = true
)
