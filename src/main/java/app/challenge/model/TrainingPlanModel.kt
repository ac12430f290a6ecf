/*
 * Every field has a default, so TrainingPlanModel() builds an unpassed plan with id -1.
 */
package app.challenge.model

data class TrainingPlanModel(
    val id: Int = -1,
    val banner: String = "",
    val file: String = "",
    val passed: Boolean = false
)
