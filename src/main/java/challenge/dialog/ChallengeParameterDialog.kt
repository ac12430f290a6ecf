/*
 * Shows a hint dialog with OK and cancel image buttons, both handled by this class's onClick. Both
 * buttons close the dialog. OK also runs onOkListener afterwards.
 */
package challenge.dialog

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import app.view.binding.ActionsBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class ChallengeParameterDialog : BaseDialog<ActionsBinding>(), View.OnClickListener {

    /**
     * Should be set before the user taps OK; while it is null, OK only closes the dialog.
     */
    var onOkListener: (() -> Unit)? = null

    override fun setupContent() {
        val contentView = layoutInflater.inflate(R.layout.layout_challenge_parameter_hint, null, false)
        val btnCancel = contentView.findViewById<ImageButton>(R.id.btnChallengeSetParameterCancel)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.btnChallengeSetParameterCancel))
        val btnOk = contentView.findViewById<ImageButton>(R.id.btnChallengeSetParameterOk)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.btnChallengeSetParameterOk))
        binding = ActionsBinding(
                contentView as LinearLayout,
                btnCancel,
                btnOk
        )
    }

    override fun setupViews() {
    }

    override fun onViewsReady() {
        // Both buttons share this listener, so onClick tells them apart by view id.
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks from views with any other id, or a null view, are ignored.
        when(v?.id){
            R.id.btnChallengeSetParameterOk -> {
                // The dialog is dismissed before the callback runs, so the callback may open
                // another screen without this dialog still in front.
                dismiss()
                onOkListener?.invoke()
            }
            R.id.btnChallengeSetParameterCancel -> {
                dismiss()
            }
        }
    }
}
