/*
 * Shows four checkable items, checks the one matching the current plan, and gives each item a
 * PlanClickListener with an index from 0 to 3 and this picker. onPlanPicked passes the chosen plan
 * to listener, if one is set, and then dismisses the dialog.
 */
package app.training.plan.click

import app.main.training.TrainingPlan
import app.training.card.binding.CheckedItemsBinding
import app.ui.base.BaseDialog

/**
 * Training-plan picker: four options (PlanClickListener 0-3), the current plan checked. When no
 * plan is available yet the dialog cannot be cancelled, so a plan must be picked.
 */
class PlanPicker(
    private val selected: TrainingPlan = TrainingPlan.NONE,
    private val isTrainingPlanAvailable: Boolean = true
) : BaseDialog<CheckedItemsBinding>() {

    /**
     * Optional; when it is null, a pick still dismisses the dialog without reporting the plan.
     */
    var listener: ((TrainingPlan) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onPlanPicked(picker: PlanPicker, plan: TrainingPlan) {
            picker.listener?.invoke(plan)
            picker.dismiss()
        }
    }

    override fun setupContent() {
        isDialogCancelable = isTrainingPlanAvailable
        binding = CheckedItemsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Any plan other than these four, including the default NONE, leaves all items unchecked.
        binding.firstItem.isChecked = selected == TrainingPlan.TRAINING_PLAN_4_2
        binding.secondItem.isChecked = selected == TrainingPlan.TRAINING_PLAN_4_4
        binding.thirdItem.isChecked = selected == TrainingPlan.TRAINING_PLAN_10_2
        binding.fourthItem.isChecked = selected == TrainingPlan.TRAINING_PLAN_10_4
    }

    override fun onViewsReady() {
        // Indexes follow item order: the first item is 0 and the fourth is 3.
        binding.firstItem.setOnClickListener(PlanClickListener(0, this))
        binding.secondItem.setOnClickListener(PlanClickListener(1, this))
        binding.thirdItem.setOnClickListener(PlanClickListener(2, this))
        binding.fourthItem.setOnClickListener(PlanClickListener(3, this))
    }
}
