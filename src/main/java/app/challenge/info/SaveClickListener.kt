/*
 * Validates the second-parameter field as an integer; after the fragment's confirmation dialog, it
 * shows progress and saves the value, with SaveResultObserver handling the result.
 */
package app.challenge.info

import android.view.View
import app.view.binding.InputFormBinding
import ru.melrano.green_marathon.R

class SaveClickListener(
    val fragment: ChallengeRunFragment,
    val binding: InputFormBinding,
    val viewModel: SecondParameterEnabler
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // toIntOrNull returns null for empty, non-numeric or out-of-range text such as
        // "3000000000".
        val value = binding.etSecondParameterInputField.text.toString().toIntOrNull()
        if (value == null) {
            binding.tilSecondParameterInputField.error =
                fragment.getString(R.string.app_error_empty_field)
            return
        }

        fragment.showDialog {
            binding.pbSaveSecondParameter.visibility = View.VISIBLE
            fragment.viewModel.setSecondValue(value)
                .observe(fragment.viewLifecycleOwner, SaveResultObserver(this@SaveClickListener))
        }
    }
}
