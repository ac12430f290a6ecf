/*
 * Shows the background-permission layout with one confirm button. On confirm, the optional
 * onConfirm callback runs first and then the dialog closes.
 */
package ui.dialog

import app.ui.base.BaseDialog
import app.ui.dialog.TextRowBinding
import ru.melrano.green_marathon.R

class BackgroundPermissionDialog : BaseDialog<TextRowBinding>() {

    var onConfirm: (() -> Unit)? = null

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding.btnDialogBackgroundPermissionConfirm.setOnClickListener {
            // onConfirm stays null unless the caller assigns it, so the button may only dismiss.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun setupContent() {
        val view = layoutInflater.inflate(R.layout.dialog_background_permission, null, false)
        binding = TextRowBinding.bind(view)
    }
}
