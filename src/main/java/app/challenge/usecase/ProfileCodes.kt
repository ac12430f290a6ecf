package app.challenge.usecase

import app.account.request.ConfirmationRequestModel
import app.challenge.repository.SessionApi
import app.challenge.repository.SmsApi

/**
 * The email-code operations of the code screen: sending a code and checking one.
 */
class ProfileCodes(private val profileRepository: SessionApi, private val codeRepository: SmsApi) {

    /** POST v1/apps/users/codes?email=<resend>: sends a code to the request's email. */
    suspend fun sendCode(request: ConfirmationRequestModel) = profileRepository.sendConfirmation(request)

    /** GET v1/apps/users/codes: whether the code is valid for the email. */
    suspend fun confirm(code: String, email: String) = codeRepository.verifySmsCode(code, email)
}
