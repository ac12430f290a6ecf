/*
 * Bundles code, email and password; all three are required, non-null strings.
 */
package app.account.auth

data class RestorePasswordRequestNet(
    val code: String,
    val email: String,
    val password: String
)
