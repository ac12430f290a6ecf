package registration.flow

import app.common.flatMapSuccess
import app.model.response.EmailExistResponse

/**
 * Asks for a verification code for the email and posts whether that email exists into the view
 * model state.
 */
class LoadStateSuspendLambda(
    private val viewModel: RegistrationViewModel,
    private val email: String
) {
    suspend fun invoke() {
        // This first request's result is discarded; a second request follows, so the code is sent
        // twice.
        this.viewModel.interactor.sendVerificationCode(
            email = this.email
        )
        this.viewModel.interactor.sendVerificationCode(
            email = this.email
        ).flatMapSuccess {
            // A null response stays null after mapping to EmailExistResponse.
            it?.let { response ->
                EmailExistResponse(
                    exists = response.exists
                )
            }
        }.let {
            this.viewModel.stateLiveData.postValue(it)
        }
    }
}
