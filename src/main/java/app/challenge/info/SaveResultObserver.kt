/*
 * Handles the save result: it hides the progress bar, reports the exception of an Error through
 * the activity, and on any other result disables the second parameter through the listener's view
 * model.
 */
package app.challenge.info

import android.view.View
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils.handleActivityError

class SaveResultObserver<T>(val owner: SaveClickListener) : Observer<T> {
    override fun onChanged(value: T) {
        // Every emitted value is assumed to be a Resource.
        val box = value as Resource<T>
        with(owner) {
            binding.pbSaveSecondParameter.visibility = View.GONE
            when (box) {
                is Resource.Error -> {
                    box.exception?.let {
                        fragment.activity?.handleActivityError(
                            it,
                            fragment.binding.root
                        )
                    }
                }
                else -> {
                    viewModel.setSecondParameterEnabled(false)
                }
            }
        }
    }
}
