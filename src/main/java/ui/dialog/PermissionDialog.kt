/*
 * Shows the permission layout with one confirm button. On confirm, the optional onConfirm callback
 * runs first and then the dialog closes.
 */
package ui.dialog

import app.ui.base.BaseDialog
import app.ui.dialog.LabelRowBinding
import ru.melrano.green_marathon.R

class PermissionDialog : BaseDialog<LabelRowBinding>() {

    var onConfirm: (() -> Unit)? = null

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding.btnDialogPermissionConfirm.setOnClickListener {
            // onConfirm stays null unless the caller assigns it, so the button may only dismiss.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun setupContent() {
        val view = layoutInflater.inflate(R.layout.dialog_permission, null, false)
        binding = LabelRowBinding.bind(view)
    }

}
