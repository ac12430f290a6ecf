/*
 * Two-button dialog whose host sets onAcceptClick and onDeclineClick to react to the user's
 * choice. The dialog itself is the click listener for both buttons, attached in onViewsReady to
 * the binding created in setupContent.
 */
package app.profile.dialog

import android.view.View
import app.profile.databinding.DialogFillMainInfoBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class FillMainInfoDialog : BaseDialog<DialogFillMainInfoBinding>(), View.OnClickListener {
    
    var onAcceptClick: (() -> Unit)? = null
    var onDeclineClick: (() -> Unit)? = null
    
    override fun setupContent() {
        _binding = DialogFillMainInfoBinding.inflate(layoutInflater, null, false)
    }
    
    override fun setupViews() {}
    
    override fun onViewsReady() {
        binding.apply {
            btnDialogFillMainAccept.setOnClickListener(this@FillMainInfoDialog)
            btnDialogFillMainDecline.setOnClickListener(this@FillMainInfoDialog)
        }
    }
    
    override fun onClick(v: View?) {
        // Each branch dismisses first and then runs its callback. A null callback only dismisses,
        // and other view ids are ignored.
        when (v?.id) {
            R.id.btnDialogFillMainAccept -> {
                dismiss()
                onAcceptClick?.invoke()
            }
            R.id.btnDialogFillMainDecline -> {
                dismiss()
                onDeclineClick?.invoke()
            }
        }
    }
}
