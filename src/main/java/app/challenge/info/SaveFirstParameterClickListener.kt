/*
 * Saves the first parameter. The field is parsed as an integer, and a valid number is passed to a
 * showDialog block that starts SetFirstValueJob on the IO dispatcher. SaveFirstParameterObserver
 * then handles the job's state.
 */
package app.challenge.info

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.view.binding.InputFormBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.challenge.details.viewmodel.SetFirstValueJob
import ru.melrano.green_marathon.R

/**
 * The fields are public because SaveFirstParameterObserver reads them through its owner reference.
 */
internal class SaveFirstParameterClickListener(
    val fragment: ChallengeRunFragment,
    val binding: InputFormBinding,
    val firstEnabler: FirstParameterEnabler,
    val secondEnabler: SecondParameterEnabler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toIntOrNull gives null for empty or non-numeric text and for values outside Int range,
        // such as "3000000000"; all of these reach the error branch.
        binding.etFirstParameterInputField.text.toString().toIntOrNull()?.let { id ->
            fragment.showDialog {
                // The progress bar stays visible until the observer hides it on the first state
                // update.
                binding.pbSaveFirstParameter.visibility = View.VISIBLE
                val state = MutableLiveData<Resource<*>>()
                fragment.viewModel
                    .apply { viewModelScope.launch(Dispatchers.IO, block = SetFirstValueJob(state, this, id)) }
                state.observe(fragment.viewLifecycleOwner, SaveFirstParameterObserver(this))
            }
        } ?: run {
            binding.tilFirstParameterInputField.error = fragment.getString(R.string.app_error_empty_field)
        }
    }
}
