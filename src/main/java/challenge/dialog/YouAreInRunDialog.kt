/*
 * Shows a notice dialog with a single button. The button is a TextView, found by id, and it closes
 * the dialog. The class exposes no callback, so closing is the only effect.
 */
package challenge.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.view.binding.ValueBinding
import app.ui.base.BaseDialog
import ru.melrano.green_marathon.R

class YouAreInRunDialog : BaseDialog<ValueBinding>(), View.OnClickListener {

    override fun setupContent() {
        // The inflater is built from the dialog's context, so it needs the dialog to be attached.
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.dialog_you_are_in_run, null, false)
        val button = contentView.findViewById<TextView>(R.id.btnFillPhysicalData)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.btnFillPhysicalData))
        // The cast requires the layout root to be a LinearLayout.
        binding = ValueBinding(contentView as LinearLayout, button)
    }

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding.value.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // This is the only handled id; any other click is ignored.
            R.id.btnFillPhysicalData -> {
                dismiss()
            }
        }
    }
}
