/*
 * Exchanges the stored refresh value for a new token pair through TokenApi, using a ReviewSource
 * store that Koin resolves lazily. fetchAccessToken reads getUserId first, sends the getLocale
 * value as a Bearer header, saves both returned tokens on success and falls back to the first
 * value otherwise.
 */
package e.a.g.c.auth

import app.network.api.TokenApi
import app.review.repository.ReviewSource
import org.koin.java.KoinJavaComponent.inject

object AccessTokenProvider {
    private val tokenStore: Lazy<ReviewSource> = inject(ReviewSource::class.java)

    private fun getTokenStore(): ReviewSource {
        return tokenStore.value
    }

    private val tokenApi: Lazy<TokenApi> = inject(TokenApi::class.java)

    @Suppress("TooGenericExceptionCaught", "NewApi")
    fun fetchAccessToken(forceRefresh: Boolean): String? {
        // A null or blank stored value is returned as is, with no network call.
        val expiredToken = getTokenStore().getUserId()
        try {
            if (expiredToken.isNullOrBlank()) {
                return expiredToken
            } else {
                val token = getTokenStore().getLocale()
                val map = hashMapOf(
                    "Authorization" to "Bearer $token",
                    "Accept" to "application/json",
                    "Content-Type" to "application/json",
                )
                tokenApi.value.requestTokens(
                    headerMap = map
                ).execute().apply {
                    if (isSuccessful) {
                        val result = body()

                        // If either token in the body is null, the !! throws, the catch below
                        // swallows it and the old value is returned; an empty body returns null.
                        result?.let { tokens ->
                            getTokenStore().saveSetting(tokens.accessToken!!, tokens.refreshToken!!)
                            return@fetchAccessToken tokens.accessToken
                        }
                        return null
                    } else {
                        // A 401 wipes both stored tokens unless forceRefresh is set, yet the old
                        // value is still returned.
                        if (code() == 401 && !forceRefresh) {
                            getTokenStore().clearCache()
                        }
                    }
                }
            }
        } catch (x: Exception) {
        } catch (x: NoSuchMethodError) {
        }
        return expiredToken
    }
}
