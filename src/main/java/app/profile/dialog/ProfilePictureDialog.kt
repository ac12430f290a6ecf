/*
 * Dialog that offers to upload a new profile picture or remove the current one, passing each
 * choice to a nullable callback.
 */
package app.profile.dialog

import app.profile.databinding.DialogProfilePictureBinding
import app.ui.base.BaseDialog

class ProfilePictureDialog : BaseDialog<DialogProfilePictureBinding>() {
    
    var onUploadNewClick: (() -> Unit)? = null
    
    var onRemoveClick: (() -> Unit)? = null
    
    override fun setupContent() {
        _binding = DialogProfilePictureBinding.inflate(layoutInflater, null, false)
    }
    
    override fun setupViews() {}
    
    override fun onViewsReady() {
        // Unlike remove, upload does not dismiss, so the dialog stays open after the callback
        // runs.
        binding.tvDialogProfilePictureUploadNew.setOnClickListener { onUploadNewClick?.invoke() }
        binding.tvDialogProfilePictureRemove.setOnClickListener {
            dismiss()
            onRemoveClick?.invoke()
        }
    }
}
