/*
 * Groups a code, email and password, all required and immutable.
 */
package app.account.request

data class RestorePasswordRequestModel(
    val code: String,
    val email: String,
    val password: String,
)
