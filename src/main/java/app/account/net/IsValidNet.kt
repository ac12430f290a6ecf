/*
 * Wraps one required boolean valid flag, which has no default.
 */
package app.account.net

data class IsValidNet(
    val valid: Boolean
)
