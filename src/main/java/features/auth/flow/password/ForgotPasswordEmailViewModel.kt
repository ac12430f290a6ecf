/*
 * Runs the forgot-password requests through two state flows. A request set on checkState calls
 * restorePassword, and on success the profile is reloaded and saved before emailResult sees the
 * outcome. An address set on emailState calls sendCode for sendResult. Both LiveData collect on
 * the Default dispatcher within viewModelScope while observed.
 */
package features.auth.flow.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.error.NotFoundException
import app.challenge.model.Resource
import app.core.util.data
import app.account.request.ConfirmationRequestModel
import app.account.request.RestorePasswordRequestModel
import app.challenge.usecase.LoginProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class ForgotPasswordEmailViewModel(val interactor: LoginProfile): ViewModel() {

    var email: String? = null
    var pendingEmail: String? = null
    var savedEmail: String? = null

    val checkState = MutableStateFlow<RestorePasswordRequestModel?>(null)
    val emailState = MutableStateFlow<String?>(null)

    /**
     * The email screen writes the address here; it is the same flow as emailState, whose values
     * start sendResult.
     */
    val emailRequest: MutableStateFlow<String?> get() = emailState

    /**
     * The new password typed on the password screen, read when the restore request is built.
     */
    var newPassword: String? = null

    val emailResult = EmailCheckFlow(
        checkState.filterNotNull()
        .mapLatest {
            // Resetting to null lets an equal request set again count as a new value, since
            // StateFlow skips equal consecutive values; filterNotNull drops the null itself.
            checkState.value = null
            // mapLatest cancels this call if a new request arrives before it returns.
            interactor.restorePassword(it)
        },
        this
    ).asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    val sendResult = emailState.filterNotNull()
        .mapLatest {
            emailState.value = null
            // The resend flag is always true here, unlike the code screen, where it comes from the
            // view model.
            interactor.sendCode(ConfirmationRequestModel(it, true))
        }.asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    private class EmailCheckFlow(
        private val source: Flow<Resource<Unit>>,
        val viewModel: ForgotPasswordEmailViewModel
    ) : Flow<Resource<Unit>> {

        // Every value from the restore call passes through EmailCheckCollector before reaching the
        // downstream collector.
        override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
            source.collect(
                EmailCheckCollector(
                    collector,
                    this
                )
            )
        }
    }

    // On success, reloads the profile and saves it before passing the result on
    private class EmailCheckCollector(
        private val collector: FlowCollector<Resource<Unit>>,
        private val flow: EmailCheckFlow
    ) : FlowCollector<Resource<Unit>> {

        /**
         * Errors pass through unchanged; otherwise the result becomes Success only if getUser
         * returns data, NotFoundException if it has none, and any thrown exception becomes an
         * Error.
         */
        override suspend fun emit(value: Resource<Unit>) = collector.emit(when(value){
            is Resource.Error -> value
            else -> try{
                // apply returns the user itself, so the following let maps a saved user to
                // Success.
                flow.viewModel.interactor.getUser().data?.apply {
                    flow.viewModel.interactor.saveUser(this)
                }?.let { Resource.Success(Unit) } ?: Resource.Error(NotFoundException())
            }catch (e: Exception){
                e.printStackTrace()
                Resource.Error(e)
            }
        })
    }

}
