/*
 * Handles the first parameter's save result. Every update hides the progress bar, and an error is
 * reported through UiUtils. Any other state locks the first parameter and unlocks the second.
 */
package app.challenge.info

import android.view.View
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils

internal class SaveFirstParameterObserver(
    private val owner: SaveFirstParameterClickListener
) : Observer<Resource<*>> {

    override fun onChanged(data: Resource<*>) {
        owner.binding.pbSaveFirstParameter.visibility = View.GONE
        // An Error with a null exception, or a fragment without an activity, shows nothing and
        // changes neither parameter.
        if (data is Resource.Error) data.exception?.let {
            owner.fragment.activity?.let { context ->
                UiUtils.handleActivityError(context, it, owner.fragment.binding.root)
            }
        } else {
            owner.firstEnabler.setFirstParameterEnabled(false)
            owner.secondEnabler.setSecondParameterEnabled(true)
        }
    }
}
