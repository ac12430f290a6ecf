/*
 * Routes a dialog button click by action code: 0 runs onConfirm and 1 runs onDismiss, then both
 * close the dialog.
 */
package app.training.plan.click

import android.view.View

class DialogClickListener(val action: Int, val dialog: TrainingPlanChangeDialog) : View.OnClickListener {
    /**
     * Any other action code throws NullPointerException.
     */
    override fun onClick(view: View) =
        when (this.action) {
            0 -> {
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            1 -> {
                dialog.onDismiss?.invoke()
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
}
