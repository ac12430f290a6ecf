/*
 * Holds the profile screen's state: a menu list filled once in init, plus status, error and
 * navigation LiveData. fetchStatus and fetchProfileInfo each launch a coroutine on Dispatchers.IO
 * in viewModelScope. Because that work runs off the main thread, results are published with
 * postValue. Observers read the read-only LiveData views while the mutable backing fields stay
 * writable here and, for navigation, from syncProfile.
 */
package app.profile

import app.core.util.exceptionOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.ProfileRepositoryDelegate
import app.ui.model.ProfileCategoryUI
import app.ui.model.UserGeneralUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel constructor(profileInteractor: ProfileRepositoryDelegate) :
        ViewModel() {
    val interactor: ProfileRepositoryDelegate = profileInteractor
    
    var items: MutableList<ProfileCategoryUI> = mutableListOf()
    
    private val statusState = MutableLiveData<Result<Boolean>>()
    private val errorState = MutableLiveData<Exception>()
    
    var status: LiveData<Result<Boolean>> = statusState
    val error: LiveData<Exception> = errorState
    
    
    /**
     * Insertion order here sets the order of the menu list.
     */
    init {
        items.add(ProfileCategoryUI("Челленджи"))
        items.add(ProfileCategoryUI("Пробежки"))
        items.add(ProfileCategoryUI("План тренировок"))
        items.add(ProfileCategoryUI("Награды"))
        items.add(ProfileCategoryUI("Выйти из аккаунта"))
    }
    
    fun fetchStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = interactor.profileRepository.getStatus()
            // Any response other than an error counts as success
            if (result !is Resource.Error) {
                statusState.postValue(Result.success(true))
            } else {
                // Only the error branch writes errorState. Every non-error result posts
                // success(true) and drops the response content.
                errorState.postValue(result.exceptionOrNull())
            }
        }
    }
    
    /**
     * Left public because the syncProfile extension, declared in another file, posts to it.
     */
    val navigationState = MutableLiveData<Resource<UserGeneralUI>>()
    val navigation: LiveData<Resource<UserGeneralUI>> = navigationState

    /**
     * Reloads the profile into navigation (syncProfile).
     */
    fun fetchProfileInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // syncProfile is a suspend function, so it needs this coroutine to run.
            syncProfile()
        }
    }
}
