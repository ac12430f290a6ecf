/*
 * Persists an access token and a refresh token in the private SharedPreferences file TOKEN_STORAGE
 * and exposes them through the ReviewSource interface. Both token-producing sources passed to
 * fetchReviews and submitReview have their results saved through saveSetting. The getters and the
 * bearer header read that file, and setOnStateChanged watches it for the access token appearing or
 * disappearing.
 */
package e.a.g.c.auth

import android.content.Context
import android.content.SharedPreferences
import app.account.net.TokenNet
import app.review.repository.ReviewSource
import app.challenge.error.NetworkException
import app.challenge.model.Resource
import app.core.util.data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class TokenStore(private val context: Context) : ReviewSource {

    /**
     * Kept in a field because SharedPreferences holds listeners only weakly; cleared once a logout
     * is seen.
     */
    private var loginListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * An Error passes through, with a default NetworkException when it carries none; any other
     * result reports success even if tokens are missing, and the pair is stored only when both are
     * non-null.
     */
    override suspend fun fetchReviews(function: suspend () -> Resource<TokenNet?>): Resource<Unit> {
        return when (val result = function()) {
            is Resource.Error -> Resource.Error(result.exception ?: NetworkException())
            else -> {
                val token = result.data?.accessToken
                val refreshToken = result.data?.refreshToken
                if (token != null && refreshToken != null) {
                    saveSetting(token, refreshToken)
                }
                Resource.Success(Unit)
            }
        }
    }

    override fun getUserId(): String? {
        return context.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)
            ?.getString("accessToken", null)
    }

    /**
     * With no stored access token, string interpolation puts the text null after Bearer.
     */
    override fun getCache(): HashMap<String, String> {
        return hashMapOf("Authorization" to "Bearer ${getUserId()}")
    }

    override fun getLocale(): String? {
        return context.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)
            ?.getString("refreshToken", null)
    }

    override fun submitReview(tokenFlow: () -> Flow<Result<TokenNet>>): Flow<Result<Unit>> {
        // Each emitted Result is mapped in turn; success is reported even when a token is null,
        // but only a complete pair is saved.
        return tokenFlow().mapLatest { result ->
            if (result.isSuccess) {
                val tokens = result.getOrNull()
                val token = tokens?.accessToken
                val refreshToken = tokens?.refreshToken
                if (token != null && refreshToken != null) {
                    saveSetting(token, refreshToken)
                }
                Result.success(Unit)
            } else {
                Result.failure(result.exceptionOrNull() ?: NetworkException())
            }
        }
    }

    /**
     * putString with null removes the key; with a listener registered, removing refreshToken first
     * reports true, then removing accessToken reports false and unregisters it.
     */
    override fun clearCache() {
        val prefs = context.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)
        prefs.edit()?.putString("refreshToken", null)?.apply()
        prefs.edit()?.putString("accessToken", null)?.apply()
    }

    /**
     * refreshToken is written first, so a listener reacting to the accessToken change finds the
     * refresh token already present.
     */
    override fun saveSetting(token: String, refreshToken: String) {
        val prefs = context.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)
        prefs.edit()?.putString("refreshToken", refreshToken)?.apply()
        prefs.edit()?.putString("accessToken", token)?.apply()
    }

    override fun setOnStateChanged(block: (Boolean) -> Unit) {
        var callback: ((Boolean) -> Unit)? = block
        // Fires on any key change in TOKEN_STORAGE and reports whether accessToken is present; the
        // first false report drops the callback and unregisters the listener.
        loginListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
                    val loggedIn = prefs?.getString("accessToken", null) != null
                    callback?.invoke(loggedIn)
                    if (!loggedIn) {
                        callback = null
                        loginListener = null
                        prefs?.unregisterOnSharedPreferenceChangeListener(this)
                    }
                }
            }
        context.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(loginListener)
    }
}
