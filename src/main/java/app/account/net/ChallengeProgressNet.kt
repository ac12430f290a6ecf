/*
 * Carries only a nullable status code for a challenge's progress.
 */
package app.account.net

data class ChallengeProgressNet(
        val status: Int?
)
