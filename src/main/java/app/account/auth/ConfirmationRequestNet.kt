/*
 * Holds the single email string sent in a confirmation request.
 */
package app.account.auth

data class ConfirmationRequestNet(
    val email: String
)
