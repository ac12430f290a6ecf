/*
 * Runs a two-minute countdown that posts the time left to remainingSecondsLive. It also turns each
 * non-null value put into codeState into a confirmation request sent through the interactor's
 * profile. The countdown ticks only after start() is called on timer. resendState sends only while
 * its LiveData has an active observer.
 */
package app.profile2

import kotlinx.coroutines.Dispatchers
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.request.ConfirmationRequestModel
import app.challenge.usecase.RegisterProfileDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class CodeRequestViewModel(
    interactor: RegisterProfileDelegate,
) : ViewModel() {
    private val remainingSeconds = MutableLiveData<Long>()
    /**
     * Lasts 120000 ms and ticks every 1000 ms, so about 120 ticks each post the milliseconds still
     * left, and onFinish then posts 0.
     */
    var timer: CountDownTimer = CountdownTicker(
        collector = remainingSeconds,
        totalSeconds = 120000L,
        millisInFuture = 120000L,
        countDownInterval = 1000L
    )

    val remainingSecondsLive: LiveData<Long> get() = remainingSeconds


    val codeState = MutableStateFlow<String?>(null)
    var code: String? = null

    // Every submitted value is remembered, the input is cleared and a confirmation request is sent.
    val resendState = codeState.filterNotNull()
        .mapLatest { email ->
            code = email
            // Resetting to null lets the same value be submitted again, because a StateFlow
            // ignores a value equal to its current one.
            codeState.value = null
            interactor.profile.updateProfile(ConfirmationRequestModel(email, false))
        }.asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)


    class CountdownTicker(
        private val collector: MutableLiveData<Long>,
        totalSeconds: Long,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            collector.postValue(millisUntilFinished)
        }

        override fun onFinish() {
            collector.postValue(0L)
        }
    }


}
