/*
 * Physical user attributes stored as nullable integers, so any of them may be absent.
 */
package app.challenge.model

data class UserPhysicalInfoModel(
    val sex: Int?,
    val age: Int?,
    val weight: Int?,
    val height: Int?,
    val wayOfLife: Int?
)
