package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.request.SupportRequestModel
import app.challenge.model.Resource
import app.challenge.usecase.SupportRepositoryDelegate
import app.model.response.SupportRequestUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SupportViewModel(private val supportInteractor: SupportRepositoryDelegate) :
    ViewModel() {

    private val mutableSent = MutableLiveData<Boolean>()

    val sent: LiveData<Boolean>
        get() = mutableSent

    private val mutableErrorMessage = MutableLiveData<String>()

    val errorMessage: LiveData<String>
        get() = mutableErrorMessage

    private val mutableUserEmail = MutableLiveData<String>()

    /** The profile's e-mail, as loaded in init (null when the profile has none). */
    val userEmailLiveData: LiveData<String>
        get() = mutableUserEmail

    /**
     * Whatever retrieveProfile returns is posted as the user e-mail, from the IO thread, so
     * postValue is used rather than setValue.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            supportInteractor.profileRepository.retrieveProfile().also {
                mutableUserEmail.postValue(it)
            }
        }
    }

    /**
     * Must be called from a coroutine. Any result other than Resource.Error, including Loading, is
     * reported as sent.
     */
    suspend fun sendSupportMessage(
        theme: String,
        email: String,
        text: String
    ) {
        val request = SupportRequestUI(theme, email, text)
        val model = SupportRequestModel(request.subject, request.email, request.message)
        val response = supportInteractor.supportRepository.sendSupportRequest(model)
        mutableSent.postValue(response !is Resource.Error)
    }
}
