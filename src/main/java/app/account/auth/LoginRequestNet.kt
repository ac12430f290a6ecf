/*
 * Login payload where email may be omitted, defaulting to null; password is required.
 */
package app.account.auth

data class LoginRequestNet(
    val email: String? = null,
    val password: String
)
