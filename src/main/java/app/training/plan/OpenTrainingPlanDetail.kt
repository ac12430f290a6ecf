/*
 * Navigates from the training-plan screen to the plan detail screen as a two-argument callback,
 * putting the chosen plan (as a Parcelable) and its list position into the argument bundle under
 * fixed string keys.
 */
package app.training.plan

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.model.TrainingPlanUI
import ru.melrano.green_marathon.R
import ru.melrano.training_plan.TrainingPlanFragment

internal class OpenTrainingPlanDetail(private val fragment: TrainingPlanFragment) :
    Function2<TrainingPlanUI, Int, Unit> {
    override fun invoke(trainingPlan: TrainingPlanUI, position: Int) {
        fragment.findNavController().navigateSafelyWithDefaults(
            R.id.action_trainingPlan_to_trainingPlanDetail,
            Bundle().apply {
                putParcelable("TRAINING_PLAN", trainingPlan)
                putInt("TRAINING_PLAN_POSITION", position)
            }
        )
    }
}
