/*
 * Asks the user to confirm or cancel deleting a run and reports the choice through
 * onConfirmCallback. Both buttons go to onClick, which closes the dialog first and then invokes
 * the callback with true for OK and false for Cancel. binding is created in setupContent and
 * dereferenced with !! in onViewsReady, so setupContent must run first.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import app.running.main.databinding.DialogDeleteRunBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class DeleteRunDialog: BaseDialog<DialogDeleteRunBinding>(), View.OnClickListener {

    /**
     * When this is left null, either button only dismisses the dialog and no choice is reported.
     */
    var onConfirmCallback: ((confirmed: Boolean) -> Unit)? = null

    override fun onViewsReady() {
        with(binding!!) {
            btnFinishChallengeCancel.setOnClickListener(this@DeleteRunDialog)
            btnFinishChallengeOk.setOnClickListener(this@DeleteRunDialog)
        }
    }

    override fun setupViews() {
        // Nothing to do
    }

    override fun setupContent() {
        binding = DialogDeleteRunBinding
            .inflate(LayoutInflater.from(requireContext()), null, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnFinishChallengeCancel -> {
                dismiss()
                onConfirmCallback?.invoke(false)
            }
            R.id.btnFinishChallengeOk -> {
                dismiss()
                onConfirmCallback?.invoke(true)
            }
        }
    }

}
