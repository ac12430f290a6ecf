/*
 * Carries the required strings state and nonce as an immutable pair.
 */
package app.challenge.model

data class SberCredentialsModel(
    val state: String,
    val nonce: String
)
