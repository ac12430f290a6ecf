/*
 * Carries a state string and a nonce string, and both are required.
 */
package app.account.net

data class SberCredentialsNet(
    val state: String,
    val nonce: String
)
