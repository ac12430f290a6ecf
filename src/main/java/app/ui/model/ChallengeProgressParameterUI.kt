/*
 * Named progress parameter whose max, progress and units stay mutable.
 */
package app.ui.model

data class ChallengeProgressParameterUI(
    val name: String,
    var max: Float,
    var progress: Float,
    var units: String
)
