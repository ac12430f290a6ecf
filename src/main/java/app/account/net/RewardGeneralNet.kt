/*
 * Holds a name, a nullable description and a list of stages; every field has a default, and stages
 * defaults to an empty list.
 */
package app.account.net

data class RewardGeneralNet(
    val name: String = "",
    val description: String? = "",
    val stages: List<RewardStageNet> = emptyList()
)
