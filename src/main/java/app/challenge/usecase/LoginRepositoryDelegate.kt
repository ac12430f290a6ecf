package app.challenge.usecase

import app.account.request.LoginRequestModel
import app.account.request.OAuthLoginRequestModel
import app.account.request.RestorePasswordRequestModel
import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi

/**
 * Every member forwards to loginRepository; profileRepository is held but never called here.
 */
class LoginRepositoryDelegate(private val loginRepository: PaymentApi, private val profileRepository: SessionApi) : PaymentApi {
    override fun isEnabled(): Boolean = loginRepository.isEnabled()

    /**
     * The listener is registered on the wrapped repository, so it fires on that repository's
     * enabled changes.
     */
    override fun setEnabledListener(block: (Boolean) -> Unit) = loginRepository.setEnabledListener(block)

    override suspend fun fetchCredentials() = loginRepository.fetchCredentials()

    override fun login(request: LoginRequestModel) = loginRepository.login(request)

    override fun loginOAuth(request: OAuthLoginRequestModel) = loginRepository.loginOAuth(request)

    override suspend fun restorePassword(body: RestorePasswordRequestModel) = loginRepository.restorePassword(body)
}
