/*
 * Loads the leaderboard once, when the view model is created, on the IO dispatcher. Each response
 * entry becomes a UI row that also carries the response's maxRating. The rows are ordered with
 * DescendingByValue and published through rows.
 */
package app.achievement.topuser

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.usecase.RewardRepositoryDelegate
import app.achievement.fetchLeaderboard
import app.common.flatMapSuccess
import app.core.util.DescendingByValue
import app.ui.model.AchievementTopUserInfoUI
import app.ui.model.AchievementTopUserUI
import kotlinx.coroutines.launch

class ChallengeLeaderboardViewModel(private val interactor: RewardRepositoryDelegate) : ViewModel() {
    private val _rows = MutableLiveData<List<AchievementTopUserUI>>()
    val rows: LiveData<List<AchievementTopUserUI>> = _rows

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val challengesResponse = interactor.fetchLeaderboard()
            // postValue is needed because this runs off the main thread. When the response or its
            // result is null, the mapping lambda yields null instead of a list.
            _rows.postValue(challengesResponse
                .flatMapSuccess { response ->
                    response?.result?.map {
                        AchievementTopUserUI(
                            maxRating = response.maxRating,
                            rating = it.rating,
                            rewardTopUserInfoNet = AchievementTopUserInfoUI(it.rewardTopUserInfoNet.name, it.rewardTopUserInfoNet.picture)
                        )
                    }?.sortedWith(DescendingByValue())?.toMutableList()
                }
                .data)
        }
    }
}
