/*
 * Handles a training-plan filter choice. When the view model's selectedFilter is still NONE, the
 * choice is applied at once. Otherwise a change dialog is shown, and the choice is applied only
 * from its dismiss callback. Applying means showing progress, assigning selectedFilter (whose
 * setter saves the plan and reloads the list) and reporting an analytics event.
 */
package app.training.plan

import app.training.plan.click.TrainingPlanChangeDialog
import app.main.training.TrainingPlan
import com.yandex.metrica.YandexMetrica
import ru.melrano.training_plan.TrainingPlanFragment

internal class TrainingPlanClickHandler(private val fragment: TrainingPlanFragment) :
    Function1<TrainingPlan, Unit> {
    override fun invoke(filterSelected: TrainingPlan) {
        if (fragment.viewModel.selectedFilter != TrainingPlan.NONE) {
            TrainingPlanChangeDialog().apply {
                onConfirm = {
                }
                onDismiss = {
                    fragment.showProgress(true)
                    fragment.viewModel.selectedFilter = filterSelected
                    YandexMetrica.reportEvent(
                        "event_training_plan", """
                    {
                        "training_plan":"${if (filterSelected != TrainingPlan.NONE) filterSelected.code else ""}"
                    }
                    """.trimIndent()
                    )
                }
            }.show(fragment.parentFragmentManager, "")
        } else {
            fragment.showProgress(true)
            fragment.viewModel.selectedFilter = filterSelected
            // The payload is a JSON string; TrainingPlan.NONE is reported with an empty
            // training_plan value instead of its code.
            YandexMetrica.reportEvent(
                "event_training_plan", """
                    {
                        "training_plan":"${if (filterSelected != TrainingPlan.NONE) filterSelected.code else ""}"
                    }
                    """.trimIndent()
            )
        }
    }
}
