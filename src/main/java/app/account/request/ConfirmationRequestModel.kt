/*
 * Pairs an email with a validateEmail flag in an immutable data class.
 */
package app.account.request

data class ConfirmationRequestModel(
    val email: String,
    val validateEmail: Boolean,
)
