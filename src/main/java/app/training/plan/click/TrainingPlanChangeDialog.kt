/*
 * Builds a two-button dialog for changing the training plan and connects its buttons to optional
 * callbacks. setupContent inflates the layout and binds both buttons. onViewsReady then attaches
 * DialogClickListener instances, which run onConfirm or onDismiss and then close the dialog.
 */
package app.training.plan.click

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import app.training.card.binding.PlanActionsBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

@Suppress("RemoveRedundantQualifierName")
class TrainingPlanChangeDialog : BaseDialog<PlanActionsBinding>() {

    var onConfirm: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun setupContent() {
        val view: View = layoutInflater.inflate(R.layout.dialog_training_plan_change, null, false)
        // id tracks the button being looked up, so the error below names whichever one is missing.
        var id = R.id.btnDialogTrainingPlanChangeConfirm
        val confirmButton = view.findViewById<ImageButton>(R.id.btnDialogTrainingPlanChangeConfirm)
        if (confirmButton != null) {
            id = R.id.btnDialogTrainingPlanChangeDismiss
            val dismissButton = view.findViewById<ImageButton>(R.id.btnDialogTrainingPlanChangeDismiss)
            if (dismissButton != null) {
                binding = PlanActionsBinding(view as LinearLayout, confirmButton, dismissButton)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
    }

    override fun onViewsReady() {
        // Cancelling the dialog runs onConfirm, the same callback as the action-0 button.
        onCancelCallback = { onConfirm?.invoke() }

        binding.secondButton.setOnClickListener(DialogClickListener(0, this))
        binding.firstButton.setOnClickListener(DialogClickListener(1, this))
    }

}
