/*
 * Carries an OAuth token with its AuthProvider and an optional state, which defaults to null.
 */
package app.ui.model

data class OAuthLoginUIState(
        val token: String,
        val loginMethod: AuthProvider,
        val state: String? = null
) : AbstractSection()
