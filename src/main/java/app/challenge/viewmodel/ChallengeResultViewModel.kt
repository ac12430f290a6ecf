/*
 * Turns each id set on challengeId into a fresh load of that challenge through challengeRewards,
 * mapped to ChallengeUI with the application. The result is exposed as challenge.
 */
package app.challenge.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.challenge.model.Resource
import app.challenge.usecase.ChallengeRewards
import app.common.flatMapSuccess
import app.common.mapToChallengeUI
import app.ui.model.ChallengeUI
import kotlinx.coroutines.Dispatchers

/**
 * Loads the challenge shown on the result screen when the screen was opened with only its id.
 */
class ChallengeResultViewModel(
    private val challengeRewards: ChallengeRewards,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Every id set here loads that challenge once.
     */
    val challengeId = MutableLiveData<Int>()

    val challenge: LiveData<Resource<ChallengeUI>> = challengeId.switchMap { id ->
        liveData(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher. switchMap drops the previous load's LiveData
            // when a new id arrives, so only the latest id's result reaches observers.
            emit(challengeRewards.getChallenge(id).flatMapSuccess { it?.mapToChallengeUI(getApplication()) })
        }
    }
}
