/*
 * Offers two choices in a dialog: filling in data or finishing registration. Each button dismisses
 * the dialog and then runs its matching callback if one is set.
 */
package features.auth.flow.dialog

import app.ui.base.BaseDialog
import features.auth.flow.binding.DialogPreUsingBinding

class PreUsingDialog : BaseDialog<DialogPreUsingBinding>() {

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding!!.btnDialogPreUsingFillData.setOnClickListener {
            dismissDialog(cancelable = false, cancelByUser = false)
            onFillDataClick?.invoke()
        }
        binding!!.btnDialogPreUsingFinishRegistration.setOnClickListener {
            dismissDialog(cancelable = false, cancelByUser = false)
            onFinishRegistrationClick?.invoke()
        }
    }

    override fun setupContent() {
        binding = DialogPreUsingBinding.inflate(layoutInflater)
    }

    /**
     * Assign these before the user can click. If a callback is null, its button only closes the
     * dialog.
     */
    var onFillDataClick: (() -> Unit)? = null
    var onFinishRegistrationClick: (() -> Unit)? = null
}
