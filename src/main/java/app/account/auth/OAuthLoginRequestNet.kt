/*
 * Pairs a SocialNetwork login method with its token and an optional state.
 */
package app.account.auth

import app.auth.SocialNetwork

data class OAuthLoginRequestNet(
    val loginMethod: SocialNetwork,
    val token: String,
    val state: String?
)
