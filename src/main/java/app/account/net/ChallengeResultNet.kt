/*
 * Holds a challenge's goal, result, lessResult and greaterResult as integers, each nullable and
 * null by default.
 */
package app.account.net

data class ChallengeResultNet(
    val goal: Int? = null,
    val result: Int? = null,
    val lessResult: Int? = null,
    val greaterResult: Int? = null
)
