/*
 * Describes a training plan's banner, file and passed flag, with an id that defaults to -1.
 */
package app.account.net

data class TrainingPlanNet(
    val id: Int = -1,
    val banner: String = "",
    val file: String = "",
    val passed: Boolean = false
)
