package features.auth.flow.code

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.request.ConfirmationRequestModel
import app.challenge.usecase.ProfileCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class AuthCodeViewModel(val interactor: ProfileCodes): ViewModel() {

    var resend: Boolean = false

    var code: String? = null

    private val timer: CountDownTimer
    private val timerSeconds = MutableLiveData<Long>()

    val timeLeft: LiveData<Long> = timerSeconds

    val codeState = MutableStateFlow<String?>(null)
    /**
     * mapLatest cancels a still-running send when a newer address arrives.
     */
    val sendResult = codeState.filterNotNull()
        .mapLatest {
            // Clearing the state before the request lets the same address be submitted again,
            // since a StateFlow drops a value equal to its current one.
            codeState.value = null
            interactor.profileRepository.sendCode(ConfirmationRequestModel(it, resend))
        }.asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    /**
     * Starts counting as soon as the view model is created, so the first resend is locked for
     * 300000 ms.
     */
    init{
        // Five-minute countdown before the code can be requested again
        timer = ResendCountDownTimer(
            timerSeconds = timerSeconds,
            300000L
        )
        timer.start()
    }

    private class ResendCountDownTimer(
        private val timerSeconds: MutableLiveData<Long>,
        millis: Long,
    ) : CountDownTimer(millis, 1000) {
        /**
         * Posts the remaining milliseconds once per 1000 ms interval, not seconds.
         */
        override fun onTick(millisUntilFinished: Long) {
            timerSeconds.postValue(millisUntilFinished)
        }

        override fun onFinish() {
            // Zero is the signal observers use to re-enable resending.
            timerSeconds.postValue(0L)
        }

    }

}
