/*
 * Wraps one required integer status, which has no default value.
 */
package app.account.net

data class ChallengeStatusNet(
    val status: Int
)
