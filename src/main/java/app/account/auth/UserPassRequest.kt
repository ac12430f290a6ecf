package app.account.auth

/**
 * Body of PUT v1/apps/users/passwords.
 */
data class UserPassRequest(
    val currentPassword: String,
    val newPassword: String
)
