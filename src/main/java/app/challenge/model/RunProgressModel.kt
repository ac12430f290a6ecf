/*
 * Pairs a nullable runId with a required integer runStatus.
 */
package app.challenge.model

data class RunProgressModel(
    val runId: Int?,
    val runStatus: Int
)
