/*
 * Loads the current profile once, when the view model is created, and exposes it as a Resource
 * through profile. It also sends each non-null draft put into draftState as a profile update, and
 * the Resource results of that update reach saveResult. Loading starts on the IO dispatcher during
 * construction. Saving runs only while saveResult has an active observer, and a newer draft
 * cancels collection of an older save.
 */
package app.profile2

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.model.UserGeneralInfoModel
import app.challenge.usecase.ProfileRepositoryDelegate
import app.common.flatMapSuccess
import app.common.mapToUI
import app.ui.model.UserGeneralUI
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProfileEditViewModel(
    private val profileInteractor: ProfileRepositoryDelegate
) : ViewModel() {

    var firstName: String = ""
    var lastName: String = ""
    var phone: String? = ""
    var bio: String = ""
    var saving: Boolean = false

    // Each submitted draft is cleared and sent to the interactor; its results are emitted.
    val draftState = MutableStateFlow<UserGeneralUI?>(null)
    /**
     * Nulling draftState at once lets an identical draft be submitted again, and filterNotNull
     * skips that null so nothing is sent for it.
     */
    val saveResult = draftState.filterNotNull().transformLatest { draft ->
        draftState.value = null
        // The email is lowercased with the root locale before sending.
        emitAll(profileInteractor.submitProfileData(
            UserGeneralInfoModel(
                code = draft.code,
                name = draft.name,
                email = draft.email?.lowercase(Locale.ROOT),
                avatar = draft.avatar,
                phone = draft.phone,
                trainingPlan = draft.trainingPlan,
                employee = draft.employee
            )
        ))
    }.asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)


    private val profileResource = MutableLiveData<Resource<UserGeneralUI>>()
    val profile: LiveData<Resource<UserGeneralUI>> get() = profileResource

    /**
     * postValue is needed because the fetch runs off the main thread, and a null model from the
     * fetch maps to null before flatMapSuccess receives it.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val profileResult = profileInteractor.fetchProfileData()
            profileResource.postValue(profileResult.flatMapSuccess { model ->
                model?.mapToUI()
            })
        }
    }

}
