/*
 * Retries a request once with a refreshed bearer token when the server answers 401. The first
 * attempt always runs; refresh and retry then happen while holding a lock on the Koin-provided
 * OkHttpClient, so concurrent 401s refresh one after another. Token and login calls are returned
 * without refresh, which keeps a failing refresh from recursing.
 */
package e.a.g.c.interceptors

import e.a.g.c.auth.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent.inject

class AuthInterceptor(private val forceRefresh: Boolean = false) : Interceptor {

    private val tokenStore: Lazy<OkHttpClient> = inject(OkHttpClient::class.java)

    @Suppress("TooGenericExceptionCaught", "NewApi")
    override fun intercept(chain: Interceptor.Chain): Response {
        var token: String
        var response: Response = chain.proceed(chain.request())
        try {
            synchronized(tokenStore.value) {

                val requestUrl = response.request.url.toString()
                // return unless the call is unauthorized and is not a token or login call
                if (response.code != 401 ||
                    requestUrl.contains("v1/apps/users/tokens") ||
                    requestUrl.contains("v1/apps/users/login")
                )
                    return response

                // refresh the access token
                token = AccessTokenProvider.fetchAccessToken(forceRefresh) ?: return response

                // build new request and retry
                val newRequest: Request =
                    response.request.newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
                // The discarded 401 response is closed so its body does not keep the connection
                // held.
                response.close()
                response = chain.proceed(newRequest)

            }
        } catch (x: Exception) {
            // Exceptions are only logged; whichever response was last assigned is returned.
            x.printStackTrace()
        }
        return response
    }
}
