package app.challenge.usecase

import app.account.request.ConfirmationRequestModel
import app.account.request.RestorePasswordRequestModel
import app.challenge.model.UserModel
import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi

/**
 * The password-recovery operations: sending the email code, restoring the password and
 * reloading the profile.
 */
class LoginProfile(private val loginRepository: PaymentApi, private val profileRepository: SessionApi) {

    /** POST v1/apps/users/codes?email=true: sends a recovery code to the request's email. */
    suspend fun sendCode(request: ConfirmationRequestModel) = profileRepository.sendConfirmation(request)

    /** PUT v1/apps/users/passwords/restore: sets the new password and signs in. */
    suspend fun restorePassword(request: RestorePasswordRequestModel) = loginRepository.restorePassword(request)

    /** GET v1/apps/users/me. */
    suspend fun getUser() = profileRepository.getUser()

    /** Stores the profile locally. */
    suspend fun saveUser(user: UserModel) = profileRepository.saveUser(user)

}
