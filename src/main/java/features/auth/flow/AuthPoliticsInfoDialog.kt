/*
 * Shows an informational dialog whose one button closes it without marking the close as
 * user-cancelled; onViewsReady needs setupContent to have assigned the binding first.
 */
package features.auth.flow

import app.ui.base.BaseDialog
import features.auth.flow.binding.DialogAuthPoliticsInfoBinding

class AuthPoliticsInfoDialog : BaseDialog<DialogAuthPoliticsInfoBinding>() {

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding!!.btnDialogAuthPoliticsInfo.setOnClickListener {
            dismissDialog(cancelable = false, cancelByUser = false)
        }
    }

    override fun setupContent() {
        binding = DialogAuthPoliticsInfoBinding.inflate(layoutInflater)
    }
}
