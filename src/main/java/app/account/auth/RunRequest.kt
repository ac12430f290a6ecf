package app.account.auth

/**
 * Body of POST v1/apps/runs: a finished run. checkpoints is the route as "lat,lon;" pairs,
 * startedAt is in milliseconds, challenge the challenge the run counts for, if any.
 */
data class RunRequest(
    val speed: Double,
    val calories: Float,
    val checkpoints: String,
    val distance: Double,
    val duration: Long,
    val startedAt: Long,
    val challenge: Int?
)
