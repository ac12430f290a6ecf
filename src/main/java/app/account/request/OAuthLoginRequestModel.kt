/*
 * Bundles a SocialNetwork login method with its token and an optional state string.
 */
package app.account.request

import app.auth.SocialNetwork

data class OAuthLoginRequestModel(
    val loginMethod: SocialNetwork,
    val token: String,
    val state: String?,
)
