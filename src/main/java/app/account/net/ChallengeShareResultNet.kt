/*
 * Wraps one required boolean share flag, which has no default.
 */
package app.account.net

data class ChallengeShareResultNet(
    val share: Boolean
)
