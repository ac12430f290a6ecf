/*
 * Loads rewards once, on the IO dispatcher, when the view model is created. It turns them into
 * flat display rows that are published through items. A null data result becomes an empty list, so
 * observers still get an emission and can show their empty state.
 */
package app.achievement.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import e.a.h.a.model.SelectionInfo
import app.challenge.usecase.RewardRepositoryDelegate
import app.achievement.getRewards
import app.ui.model.AchievementStageUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeneralViewModel(
    private val interactor: RewardRepositoryDelegate
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<SelectionInfo>>()
    val items: LiveData<List<SelectionInfo>> = mutableItems

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val result = interactor.getRewards()
            // Achievements with the most completed stages come first
            val sorted =
                result.data?.sortedByDescending { it.stages.count { stage -> stage.isComplete } }
            // LiveData.value may only be set on the main thread, so the work switches back from IO
            // here.
            withContext(Dispatchers.Main) {
                // Each achievement is a header row followed by one row per stage
                mutableItems.value = sorted.orEmpty().flatMap {
                    // For example, an achievement with three stages yields four rows: a header
                    // whose first argument is null, then three stage rows.
                    listOf(SelectionInfo(null, it.name to it.subtitle)) +
                            it.stages.map { stage ->
                                SelectionInfo(AchievementStageUI(stage.picture, stage.isComplete))
                            }
                }
            }
        }
    }
}
