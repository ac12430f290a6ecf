/*
 * Carries login input: an optional email plus a password, as an AbstractSection.
 */
package app.ui.model

data class LoginUIState(
        val email: String?,
        val password: String
) : AbstractSection()
