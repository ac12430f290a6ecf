/*
 * Holds the training-plan screen state as read-only LiveData backed by private mutable holders. On
 * creation it restores the profile's current plan and posts that plan code as the title. Assigning
 * selectedFilter saves the code to the profile on the IO dispatcher and, unless that returns an
 * error, refetches the plans and posts them mapped to UI models.
 */
package app.training.plan

import app.core.util.data
import kotlinx.coroutines.Dispatchers
import app.main.training.TrainingPlan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.TrainingRepositoryDelegate
import app.common.flatMapSuccess
import app.common.mapToTrainingPlanUI
import app.ui.model.TrainingPlanUI
import kotlinx.coroutines.launch

class TrainingPlanViewModel(
    private val interactor: TrainingRepositoryDelegate,
) : ViewModel() {

    private val plansLive = MutableLiveData<List<TrainingPlanUI>>()
    private val titleLive = MutableLiveData<String>()
    val plans: LiveData<List<TrainingPlanUI>> = plansLive
    val title: LiveData<String> = titleLive

    var selectedFilter = TrainingPlan.NONE
        set(value) {
            field = value
            viewModelScope.launch(Dispatchers.IO) {
                when(interactor.profile.selectPlan(value.code)) {
                    is Resource.Error -> {}
                    else -> {
                        loadTrainingPlans()
                    }
                }
            }
        }

   init {
       // Restore the plan stored in the profile
       viewModelScope.launch(Dispatchers.IO) {
           val currentPlanCode = interactor.profile.currentPlanCode()
           // A match is assigned through the setter, so restoring also writes the code back to the
           // profile and reloads the plans. With no match, selectedFilter stays NONE and nothing
           // is loaded here.
           TrainingPlan.values().forEach { plan ->
               if (plan.code == currentPlanCode) { selectedFilter = plan }
           }
           titleLive.postValue(currentPlanCode)
       }
   }

     fun loadTrainingPlans() {
         viewModelScope.launch(Dispatchers.IO) {
            val plans = interactor.training.fetchPlans()
            // postValue is needed because this coroutine runs on the IO dispatcher rather than the
            // main thread.
            plansLive.postValue(plans.flatMapSuccess { it?.mapToTrainingPlanUI() }.data)
        }
     }
}
