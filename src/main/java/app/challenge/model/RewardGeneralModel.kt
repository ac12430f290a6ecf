/*
 * Defaults make every argument optional: empty name and subtitle, and an empty RewardStageModel
 * list.
 */
package app.challenge.model

data class RewardGeneralModel(
    val name: String = "",
    val subtitle: String = "",
    val stages: List<RewardStageModel> = listOf()
)
