/*
 * Offers two profile-picture actions: uploading a new image or removing the current one. Each
 * action is wired through an inline listener that dismisses the dialog and then invokes its own
 * callback.
 */
package app.dialog

import app.running.main.databinding.DialogGetImageMethodBinding
import app.ui.base.BaseDialog

class ProfilePicDialog: BaseDialog<DialogGetImageMethodBinding>() {

    /**
     * Either callback may be null, in which case that option only closes the dialog.
     */
    var uploadNewCallback: (() -> Unit)? = null
    var removeCallback: (() -> Unit)? = null

    override fun onViewsReady() {
        with(binding!!) {
            tvDialogProfilePicUploadNew.setOnClickListener {
                dismiss()
                uploadNewCallback?.invoke()
            }
            tvDialogProfilePicRemove.setOnClickListener {
                dismiss()
                removeCallback?.invoke()
            }
        }
    }

    override fun setupViews() {
        // Nothing to do
    }

    override fun setupContent() {
        binding = DialogGetImageMethodBinding
            .inflate(layoutInflater, null, false)
    }

}
