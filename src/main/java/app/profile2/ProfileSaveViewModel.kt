/*
 * Loads the user's sex, age, weight, height and way of life once, when the view model is created,
 * and exposes them through profile. It also sends each non-null draft put into draftState as a
 * preferences update, and the Resource results of that update reach saveResult. The load starts on
 * the IO dispatcher during construction. Saves run only while saveResult is observed, and
 * transformLatest stops collecting an older save when a newer draft arrives.
 */
package app.profile2

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.model.UserPhysicalInfoModel
import app.challenge.usecase.ProfileRepositoryDelegate
import app.common.flatMapSuccess
import app.ui.model.UserPhysicalInfoUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProfileSaveViewModel(
    private val profileInteractor: ProfileRepositoryDelegate
) : ViewModel() {

    // The stored values, as last shown by PhysicalIndicatorsObserver.
    var age: Int? = null
    var height: Int? = null
    var weight: Int? = null

    // Each submitted draft is cleared and sent to the interactor; its results are emitted.
    val draftState = MutableStateFlow<UserPhysicalInfoUI?>(null)
    /**
     * Setting draftState back to null lets an identical draft be resent, since a StateFlow drops
     * equal values, and filterNotNull skips that null.
     */
    val saveResult = draftState.filterNotNull().transformLatest { draft ->
        draftState.value = null
        emitAll(profileInteractor.submitPreferences(
            UserPhysicalInfoModel(
                sex = draft.sex,
                age = draft.age,
                weight = draft.weight,
                height = draft.height,
                wayOfLife = draft.wayOfLife
            )
        ))
    }.asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)


    private val profileResource = MutableLiveData<Resource<UserPhysicalInfoUI>>()
    val profile: LiveData<Resource<UserPhysicalInfoUI>> get() = profileResource

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The account status result is copied field by field into UserPhysicalInfoUI, and a
            // null model stays null; the value is posted because this code runs off the main
            // thread.
            val profileResult = profileInteractor.getAccountStatus()
            profileResource.postValue(profileResult.flatMapSuccess { model ->
                model?.run {
                    UserPhysicalInfoUI(
                        sex = sex,
                        age = age,
                        weight = weight,
                        height = height,
                        wayOfLife = wayOfLife
                    )
                }
            })
        }
    }

}
