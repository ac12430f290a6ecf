package features.auth.flow.code

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.request.ConfirmationRequestModel
import app.challenge.usecase.ProfileCodes
import app.challenge.model.Resource
import kotlinx.coroutines.launch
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
            interactor.sendCode(ConfirmationRequestModel(it, resend))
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

    /**
     * Sends the code to the address again and locks resending for another five minutes.
     */
    fun onRepeatClick() {
        codeState.value = code
        timer.start()
    }

    /**
     * Checks the entered code for the address; the LiveData gets one result, its data telling
     * whether the code is valid.
     */
    fun checkCode(code: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            RequestCodeLambda(result, this@AuthCodeViewModel, code)()
        }
        return result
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
