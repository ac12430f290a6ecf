/*
 * Handles password sign-in, OAuth sign-in, session lookup and password restore by combining a
 * login data source, a local database holder and a token manager. Both sign-in paths run inside
 * the token manager's submitReview: they clear the local database and then return an apiFlow
 * wrapping the network call. Restore instead runs a safeApiCall inside fetchReviews. The enabled
 * state is read from the token manager's user id, and change listeners are registered there.
 */
package app.data.repository

import app.account.auth.LoginRequestNet
import app.account.auth.OAuthLoginRequestNet
import app.account.auth.RestorePasswordRequestNet
import app.account.request.LoginRequestModel
import app.account.request.OAuthLoginRequestModel
import app.account.request.RestorePasswordRequestModel
import app.challenge.model.AuthStateModel
import app.challenge.model.Resource
import app.challenge.repository.PaymentApi
import app.common.apiFlow
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.data.api.LoginLambda
import app.data.api.LoginMethodMapper
import app.data.api.RefreshLambda
import app.data.api.RestorePasswordLambda
import app.data.api.SubmitRequestLambda
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource
import kotlinx.coroutines.flow.Flow
import java.util.Locale

internal class LoginRepositoryImpl(
    private val loginDataSource: LoginMethodMapper,
    private val loginDBDataSource: DatabaseHolder,
    private val tokenManager: ReviewSource
) : PaymentApi {

    override suspend fun getCredentials(): Resource<AuthStateModel?> {
        // The refresh call is wrapped by safeApiCall, and on success a non-null payload is reduced
        // to its state and nonce, while a null payload maps to null.
        return safeApiCall { RefreshLambda(loginDataSource).invoke() }.flatMapSuccess {
            it?.run {
                AuthStateModel(state, nonce)
            }
        }
    }

    override fun login(request: LoginRequestModel): Flow<Result<Unit>> {
        return tokenManager.submitReview {
            // Clear locally stored data before the request
            loginDBDataSource.database.clearAll()
            // apiFlow turns the SubmitRequestLambda call into the Flow of Result that the caller
            // collects.
            apiFlow {
                SubmitRequestLambda(
                    loginDataSource,
                    LoginRequestNet(
                        email = request.email,
                        password = request.password
                    )
                ).invoke()
            }
        }
    }

    override fun loginOAuth(request: OAuthLoginRequestModel): Flow<Result<Unit>> {
        return tokenManager.submitReview {
            // Clear locally stored data before the request
            loginDBDataSource.database.clearAll()
            apiFlow {
                // The OAuth path uses LoginLambda instead and passes the request's login method,
                // token and state through unchanged.
                LoginLambda(
                    loginDataSource,
                    OAuthLoginRequestNet(
                        loginMethod = request.loginMethod,
                        token = request.token,
                        state = request.state
                    )
                ).invoke()
            }
        }
    }

    /**
     * Returns false whenever the token manager has no user id.
     */
    override fun isEnabled(): Boolean =
        tokenManager.getUserId() != null

    override fun setEnabledListener(block: (Boolean) -> Unit) {
        // The block goes straight to the token manager, which decides when it fires.
        tokenManager.setOnStateChanged(block)
    }

    /**
     * The request email is lowercased with the root locale, matching the form sent on code
     * verification.
     */
    override suspend fun restorePassword(request: RestorePasswordRequestModel): Resource<Unit?> {
        // The result of the token manager's fetchReviews wrapper around the safe call is returned
        // as is.
        return tokenManager.fetchReviews {
            safeApiCall {
                RestorePasswordLambda(
                    loginDataSource,
                    RestorePasswordRequestNet(
                        code = request.code,
                        email = request.email.lowercase(Locale.ROOT),
                        password = request.password
                    )
                ).invoke()
            }
        }
    }
}
