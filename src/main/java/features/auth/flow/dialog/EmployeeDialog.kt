/*
 * Asks a yes-or-no question in a dialog with cancelling turned off. Either button closes the
 * dialog and then runs onYesClick or onNoClick if one is set. The dialog serves as the click
 * listener for both buttons and tells them apart by view id.
 */
package features.auth.flow.dialog

import android.view.View
import app.ui.base.BaseDialog
import features.auth.flow.binding.DialogEmployeeBinding
import ru.melrano.green_marathon.R

class EmployeeDialog : BaseDialog<DialogEmployeeBinding>(), View.OnClickListener {

    override fun setupViews() {
        isCancelable = false
        updateCancelableState(false)
    }

    override fun setupContent() {
        binding = DialogEmployeeBinding.inflate(layoutInflater)
    }

    override fun onViewsReady() {
        with(binding!!) {
            btnDialogSberEmployeeYes.setOnClickListener(this@EmployeeDialog)
            btnDialogSberEmployeeNo.setOnClickListener(this@EmployeeDialog)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnDialogSberEmployeeYes -> {
                // Dismissal comes before the callback, so the callback runs after the dialog has
                // been asked to close.
                dismissDialog(cancelable = false, cancelByUser = false)
                onYesClick?.invoke()
            }
            R.id.btnDialogSberEmployeeNo -> {
                dismissDialog(cancelable = false, cancelByUser = false)
                onNoClick?.invoke()
            }
        }
    }

    var onYesClick: (() -> Unit)? = null
    var onNoClick: (() -> Unit)? = null
}
