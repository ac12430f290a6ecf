/*
 * Prompts the user to fill in physical data. Its single button dismisses the dialog and then runs
 * onFillCallback so the caller can respond. binding comes from setupContent, which must run before
 * onViewsReady dereferences it with !!.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import app.running.main.databinding.DialogPhysicalInfoBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class PhysicalInfoDialog : BaseDialog<DialogPhysicalInfoBinding>(), View.OnClickListener {

    /**
     * The caller sets this before the button is pressed; if it is null, a click only dismisses the
     * dialog.
     */
    var onFillCallback: (() -> Unit)? = null

    override fun onViewsReady() {
        with(binding!!) {
            btnFillPhysicalData.setOnClickListener(this@PhysicalInfoDialog)
        }
    }

    override fun setupViews() {
        // Nothing to do
    }

    override fun setupContent() {
        binding = DialogPhysicalInfoBinding
            .inflate(LayoutInflater.from(requireContext()), null, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnFillPhysicalData -> {
                dismiss()
                onFillCallback?.invoke()
            }
        }
    }
}
