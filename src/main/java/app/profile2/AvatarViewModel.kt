/*
 * Turns a picked image into uploaded avatar bytes: compressBitmap runs BitmapCompressor, which
 * writes JPEG bytes to avatarState, and syncState uploads them. After a successful upload or a
 * refresh, the user is reloaded, its avatar value goes to nameValue and the user is saved. Work
 * runs on Dispatchers.Default, so LiveData is set with postValue.
 */
package app.profile2

import app.core.util.data
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.ProfileRepositoryDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.io.InputStream

class AvatarViewModel(
        private val interactor: ProfileRepositoryDelegate
) : ViewModel() {
    val avatarState = MutableStateFlow<ByteArray?>(null)
    val refreshResult = MutableLiveData<Result<Boolean>>()
    val saveResult = MutableLiveData<Result<Boolean>>()
    /**
     * refresh posts to refreshResult (read as uploadStatus), and a successful upload posts to
     * saveResult (read as saveStatus).
     */
    var uploadStatus: LiveData<Result<Boolean>> = refreshResult
    var saveStatus: LiveData<Result<Boolean>> = saveResult

    /**
     * transformLatest cancels an unfinished upload when newer bytes arrive. Resetting avatarState
     * to null lets go of the bytes, and filterNotNull skips that null. The chain runs only while
     * syncState has an active observer.
     */
    val syncState = avatarState.filterNotNull().transformLatest {
        avatarState.value = null
        interactor.uploadAvatar(it).collect(this)
    }.onEach {
        // Failed results pass through to observers unchanged; only a success reloads and saves the
        // user.
        if (it.isSuccess) {
            val user = interactor.profileRepository.getUser().data

            if (user != null) {
                nameState.postValue(user.general.avatar)
                interactor.profileRepository.saveUser(user)
                saveResult.postValue(Result.success(true))
            }
        }
    }.asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    private val nameState = MutableLiveData<String>()
    val nameValue: LiveData<String> = nameState

    init {
        viewModelScope.launch(Dispatchers.Default) {
            nameState.postValue(interactor.profileRepository.getName())
        }
    }

    /**
     * Calls unlinkAccount first; if the user then loads as null, nothing is posted.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            val res = interactor.profileRepository.unlinkAccount()

            // An error from deleting the picture ends the refresh without posting to
            // uploadStatus.
            if (res is Resource.Error) {
                return@launch
            }

            val user = interactor.profileRepository.getUser().data

            if (user != null) {
                nameState.postValue(user.general.avatar)
                interactor.profileRepository.saveUser(user)
                refreshResult.postValue(Result.success(true))
            }
        }
    }

    /**
     * Scales, rotates by angle degrees and JPEG-encodes the picked image off the main thread;
     * the bytes go to avatarState, which starts the upload (BitmapCompressor).
     */
    fun compressBitmap(input: InputStream, angle: Float) {
        // use closes the stream even if decoding or encoding throws.
        viewModelScope.launch(Dispatchers.Default) {
            input.use { BitmapCompressor(this@AvatarViewModel, it, angle).compress() }
        }
    }
}
