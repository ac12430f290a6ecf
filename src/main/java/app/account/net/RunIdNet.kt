/*
 * Carries only the integer id of a run.
 */
package app.account.net

data class RunIdNet(
    val id: Int
)
