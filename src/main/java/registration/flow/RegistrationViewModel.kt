/*
 * Holds the registration screen's state and runs its three requests: the email-existence check,
 * sending a confirmation code and the final registration. The check posts into stateLiveData via
 * LoadStateSuspendLambda, and the code request returns a fresh LiveData per call. Registration
 * starts when a request is written into submitState, and its result is read from resultState.
 * After a successful registration, resultState also fetches and stores the user before it reports
 * success.
 */
package registration.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.error.NotFoundException
import app.challenge.model.Resource
import app.core.util.data
import app.account.request.ConfirmationRequestModel
import app.account.request.RegisterRequestModel
import app.challenge.usecase.RegisterProfileDelegate
import app.model.response.EmailExistResponse
import app.model.response.RegisterRequestUI
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RegistrationViewModel(
    val interactor: RegisterProfileDelegate,
) : ViewModel() {
    val stateLiveData = MutableLiveData<Resource<EmailExistResponse>>()

    /**
     * Mutable form data; RegistrationResultObserver reads its email for the code screen.
     */
    var form = RegisterRequestUI()

    val submitState = MutableStateFlow<RegisterRequestUI?>(null)
    var state: LiveData<Resource<EmailExistResponse>> = stateLiveData

    /**
     * Wraps the registration flow so that each emitted result passes through ResultCollector
     * before it reaches the downstream collector.
     */
    class WrappedResultFlow(
        private val flow: Flow<Result<Unit>>,
        private val viewModel: RegistrationViewModel
    ) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(
                ResultCollector(
                    collector,
                    this
                )
            )
        }

        class ResultCollector(
            private val collector: FlowCollector<Result<Unit>>,
            private val wrapper: WrappedResultFlow
        ) : FlowCollector<Result<Unit>> {

            override suspend fun emit(value: Result<Unit>) {
                // The try covers only building the value, so an exception thrown by the downstream
                // emit itself is not turned into a failure.
                collector.emit(
                    try {
                        // Failures pass through unchanged; for a success the user is fetched, and
                        // a null user becomes a NotFoundException failure instead of being saved.
                        if (!value.isSuccess) {
                            value
                        } else with(wrapper.viewModel.interactor) {
                            // После успешной регистрации загружаем и сохраняем пользователя
                            when (val user =
                                profile.getUser().data) {
                                null -> Result.failure(NotFoundException())
                                else -> {
                                    profile.saveUser(user)
                                    Result.success(Unit)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.failure(e)
                    }
                )
            }
        }
    }

    /**
     * Writing a request to submitState emits it. The transform then resets the flow to null, so an
     * equal request written later is emitted again, and a newer request cancels a registration
     * still in progress.
     */
    val resultState: LiveData<Result<Unit>> = WrappedResultFlow(
        submitState.filterNotNull().transformLatest { request ->
            // Clear
            submitState.value = null

            // The email is lowercased with Locale.ROOT before sending, so the result does not
            // depend on the device locale.
            emitAll(
                interactor.register(
                    RegisterRequestModel(
                        code = request.code,
                        email = request.email?.lowercase(Locale.ROOT),
                        phoneNumber = request.phoneNumber,
                        password = request.password,
                        name = request.name,
                        gender = request.gender,
                        age = request.age,
                        weight = request.weight,
                        height = request.height,
                        lifestyle = request.lifestyle,
                        employee = request.employee,
                    )
                )
            )
        },
        this
    ).asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)

    /**
     * Each call creates a new LiveData; with a null email nothing is posted, so observers of that
     * LiveData never receive a value.
     */
    fun sendEmailCode(email: String?): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (email != null) {
                result.postValue(
                    interactor.profile.sendConfirmation(ConfirmationRequestModel(email, false))
                )
            }
        }
        return result
    }

    /**
     * Starts the check whether the email is already registered; the answer arrives in state.
     */
    fun checkEmail(email: String) {
        // Runs on the IO dispatcher; the answer reaches observers through stateLiveData's
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            LoadStateSuspendLambda(this@RegistrationViewModel, email).invoke()
        }
    }


}
