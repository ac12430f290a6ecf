/*
 * Holds one reward stage's picture and completion flag, read from the JSON key "completed".
 */
package app.account.net

import com.google.gson.annotations.SerializedName

data class RewardStageNet(
    val picture: String = "",
    @SerializedName(value = "completed")
    val isComplete: Boolean = false,
)
