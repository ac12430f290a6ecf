/*
 * Describes one full run: speed, calories, distance, duration, start time, checkpoints in one
 * string, and optional photos.
 */
package app.account.net

data class RunNet(
    val id: Int,
    val speed: Double,
    val calories: Float,
    val checkpoints: String,
    val distance: Double,
    val duration: Long,
    val startedAt: Long,
    val photos: List<RunPhotoNet>?,
) {

    /**
     * Because it is inner, each RunPhotoNet needs an enclosing RunNet instance.
     */
    inner class RunPhotoNet(
        val id: Int,
        val url: String
    )

}
