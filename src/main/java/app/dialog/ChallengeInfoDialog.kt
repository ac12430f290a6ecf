/*
 * Shows an informational dialog whose single button only closes it, with no result passed back to
 * the caller. binding is created in setupContent and dereferenced with !! in onViewsReady, so
 * setupContent has to run first.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import app.running.main.databinding.DialogYouAreInChallengeBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class ChallengeInfoDialog: BaseDialog<DialogYouAreInChallengeBinding>(), View.OnClickListener {

    override fun onViewsReady() {
        with(binding!!) {
            btnFillPhysicalData.setOnClickListener(this@ChallengeInfoDialog)
        }
    }

    override fun setupViews() {
        // Nothing to do
    }

    override fun setupContent() {
        binding = DialogYouAreInChallengeBinding
            .inflate(LayoutInflater.from(requireContext()), null, false)
    }

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnFillPhysicalData -> {
                dismiss()
            }
        }
    }

}
