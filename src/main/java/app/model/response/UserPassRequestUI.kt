/*
 * Pairs the current password with a new one; neither has a default, so both must be supplied.
 */
package app.model.response

data class UserPassRequestUI(
    val currentPassword: String,
    val newPassword: String
)
