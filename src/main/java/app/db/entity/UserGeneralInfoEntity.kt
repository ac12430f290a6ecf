/*
 * Immutable record of a user's general profile; only id and employee have defaults, every other
 * field is nullable.
 */
package app.db.entity

data class UserGeneralInfoEntity(val id: Int = 0,
                             val name: String?,
                             val email: String?,
                             val avatar: String?,
                             val phone: String?,
                             val employee: Boolean = false,
                             val trainingPlan: String?)
