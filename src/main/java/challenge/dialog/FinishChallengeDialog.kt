/*
 * Asks the user to confirm finishing a challenge. The message text depends on a boolean argument,
 * and both image buttons are routed to onClick by view id. OK closes the dialog and then runs
 * onOkListener, and cancel only closes it.
 */
package challenge.dialog

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.view.binding.NavBarBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class FinishChallengeDialog : BaseDialog<NavBarBinding>(), View.OnClickListener {

    /**
     * While this is null, OK closes the dialog without further effect.
     */
    var onOkListener: (() -> Unit)? = null

    override fun setupContent() {
        val contentView = layoutInflater.inflate(R.layout.layout_challenge_can_not_be_done, null, false)
        val btnCancel = contentView.findViewById<ImageButton>(R.id.btnFinishChallengeCancel)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.btnFinishChallengeCancel))
        val btnOk = contentView.findViewById<ImageButton>(R.id.btnFinishChallengeOk)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.btnFinishChallengeOk))
        val message = contentView.findViewById<TextView>(R.id.tvFinishChallengeMessage)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.tvFinishChallengeMessage))
        binding = NavBarBinding(
                contentView as LinearLayout,
                btnCancel,
                btnOk,
                message
        )
    }

    override fun setupViews() {
        // If there are no arguments, this is null; if the key is missing, it is false.
        val isFullFilled = arguments?.getBoolean("IS_CHALLENGE_PARAMS_FILLED", false)

        // The comparison with true treats both null and false as not filled, so the
        // fill-parameters hint is shown in those cases.
        val textId = if(isFullFilled == true) {
            R.string.challenge_finish_hint
        } else {
            R.string.challenge_finish_hint_fill_params
        }
        // getText keeps any styling spans from the string resource, which getString would drop.
        binding.titleText.text = resources.getText(textId)
    }

    override fun onViewsReady() {
        // Both buttons share this listener, so onClick dispatches by view id.
        binding.backButton.setOnClickListener(this)
        binding.forwardButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnFinishChallengeCancel -> {
                dismiss()
            }
            R.id.btnFinishChallengeOk -> {
                // The dialog is dismissed first, then the callback runs.
                dismiss()
                onOkListener?.invoke()
            }
        }
    }
}
