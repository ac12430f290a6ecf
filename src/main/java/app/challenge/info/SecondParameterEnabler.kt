/*
 * Switches the second parameter's input field and its save button on or off together. It can be
 * called directly or used as a (Boolean) -> Unit function.
 */
package app.challenge.info

import app.view.binding.InputFormBinding

class SecondParameterEnabler(private val binding: InputFormBinding) : (Boolean) -> Unit {
    fun setSecondParameterEnabled(enabled: Boolean) {
        binding.etSecondParameterInputField.isEnabled = enabled
        binding.btnSaveSecondParameter.isEnabled = enabled
    }

    override fun invoke(enabled: Boolean) {
        setSecondParameterEnabled(enabled)
    }
}
