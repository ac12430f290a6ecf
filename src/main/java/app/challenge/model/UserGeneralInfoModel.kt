/*
 * General user profile in which every field is a nullable string except the non-null employee
 * flag.
 */
package app.challenge.model

data class UserGeneralInfoModel(
    val code: String?,
    val name: String?,
    val email: String?,
    val avatar: String?,
    val phone: String?,
    val employee: Boolean,
    // Тренировочный план пользователя
    val trainingPlan: String?
)
