/*
 * Clears the error on the second parameter's input layout once the field holds non-blank text. The
 * other two text callbacks do nothing.
 */
package app.challenge.info

import android.text.Editable
import android.text.TextWatcher
import app.view.binding.InputFormBinding

internal class SecondParameterErrorWatcher(
    private val binding: InputFormBinding
) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        // Null, empty or whitespace-only text leaves any shown error in place.
        if (text?.isNotBlank() == true) binding.tilSecondParameterInputField.error = null
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
