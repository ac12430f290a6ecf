/*
 * Handles the single parameter's save result. Every update hides the progress bar, and an error
 * goes through UiUtils. Any other state disables the field and its save button so the value cannot
 * be saved again.
 */
package app.challenge.info

import android.view.View
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils

internal class SaveParameterObserver(
    private val owner: SaveParameterClickListener
) : Observer<Resource<*>> {

    override fun onChanged(data: Resource<*>) {
        owner.binding.pbSaveParameter.visibility = View.GONE
        // An Error with a null exception, or no attached activity, reports nothing and leaves the
        // controls enabled.
        if (data is Resource.Error) data.exception?.let {
            owner.fragment.activity?.let { context ->
                UiUtils.handleActivityError(context, it, owner.fragment.binding.root)
            }
        } else {
            owner.binding.etParameterInputField.isEnabled = false
            owner.binding.btnSaveParameter.isEnabled = false
        }
    }
}
