/*
 * Pairs currentPassword with newPassword, both required and immutable.
 */
package app.account.request

data class UserPassRequestModel(
    val currentPassword: String,
    val newPassword: String,
)
