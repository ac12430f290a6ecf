/*
 * Implements PaymentApi by handing each of its calls on to the wrapped login repository and
 * returning its result unchanged. It also adds getUser and saveUser, which go to the session
 * repository, so one object covers both login and loading and storing the profile.
 */
package app.challenge.usecase

import app.account.request.LoginRequestModel
import app.account.request.OAuthLoginRequestModel
import app.account.request.RestorePasswordRequestModel
import app.challenge.model.UserModel
import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi

/**
 * The login members forward to loginRepository, getUser and saveUser to profileRepository.
 */
class LoginRepositoryDelegate(private val loginRepository: PaymentApi, private val profileRepository: SessionApi) : PaymentApi {
    override fun isEnabled(): Boolean = loginRepository.isEnabled()

    /**
     * The listener is registered on the wrapped repository, so enabled-state changes are reported
     * from there.
     */
    override fun setEnabledListener(block: (Boolean) -> Unit) = loginRepository.setEnabledListener(block)

    override suspend fun getCredentials() = loginRepository.getCredentials()

    /**
     * login and loginOAuth are plain functions, unlike getCredentials and restorePassword, so they
     * can be called outside a coroutine.
     */
    override fun login(request: LoginRequestModel) = loginRepository.login(request)

    override fun loginOAuth(request: OAuthLoginRequestModel) = loginRepository.loginOAuth(request)

    override suspend fun restorePassword(body: RestorePasswordRequestModel) = loginRepository.restorePassword(body)

    /** GET v1/apps/users/me, loaded after each login. */
    suspend fun getUser() = profileRepository.getUser()

    /** Stores the logged-in user's profile locally. */
    suspend fun saveUser(user: UserModel) = profileRepository.saveUser(user)
}
