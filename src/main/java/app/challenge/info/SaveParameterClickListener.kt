/*
 * Saves the single parameter. The field is parsed as an integer, and a valid number is passed to a
 * showDialog block that starts SetModeJob on the IO dispatcher, with SaveParameterObserver
 * watching the result.
 */
package app.challenge.info

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.view.binding.InputBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.challenge.details.viewmodel.SetModeJob
import ru.melrano.green_marathon.R

internal class SaveParameterClickListener(
    val fragment: ChallengeRunFragment,
    val binding: InputBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toIntOrNull gives null for empty, non-numeric or out-of-range text, such as "abc" or
        // "3000000000", so the empty-field error is shown instead.
        binding.etParameterInputField.text.toString().toIntOrNull()?.let { value ->
            fragment.showDialog {
                // The progress bar stays visible until the observer's first update hides it.
                binding.pbSaveParameter.visibility = View.VISIBLE
                val state = MutableLiveData<Resource<*>>()
                fragment.viewModel.apply { viewModelScope.launch(Dispatchers.IO, block = SetModeJob(state, this, value)) }
                state.observe(fragment.viewLifecycleOwner, SaveParameterObserver(this))
            }
        } ?: run {
            binding.tilParameterInputField.error = fragment.getString(R.string.app_error_empty_field)
        }
    }
}
