/*
 * Holds login credentials, where email may be null but password is required.
 */
package app.account.request

data class LoginRequestModel(
    val email: String?,
    val password: String,
)
