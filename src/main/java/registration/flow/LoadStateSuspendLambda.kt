package registration.flow

import app.common.flatMapSuccess
import app.model.response.EmailExistResponse

/**
 * Asks whether an account with the email exists and posts the answer into the view
 * model state.
 */
class LoadStateSuspendLambda(
    private val viewModel: RegistrationViewModel,
    private val email: String
) {
    suspend fun invoke() {
        // This first request's result is discarded; a second request follows, so the email is checked
        // twice.
        this.viewModel.interactor.checkEmailExists(
            email = this.email
        )
        this.viewModel.interactor.checkEmailExists(
            email = this.email
        ).flatMapSuccess {
            // A null response stays null after mapping to EmailExistResponse.
            it?.let { response ->
                EmailExistResponse(
                    response.exists
                )
            }
        }.let {
            this.viewModel.stateLiveData.postValue(it)
        }
    }
}
