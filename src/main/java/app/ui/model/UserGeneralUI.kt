/*
 * Holds a user's profile and contact fields as an AbstractSection.
 */
package app.ui.model

data class UserGeneralUI(
    val code: String?,
    val name: String?,
    val email: String?,
    val avatar: String?,
    val phone: String?,
    val employee: Boolean,
    val trainingPlan: String?
) : AbstractSection()
