/*
 * Carries one boolean flag reporting whether an email exists.
 */
package app.account.auth

data class EmailExistResponseNet(
    val exists: Boolean
)
