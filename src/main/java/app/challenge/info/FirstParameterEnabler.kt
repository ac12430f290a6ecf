/*
 * Switches the first parameter's input field and its save button on or off together. It can be
 * called directly or used as a (Boolean) -> Unit function.
 */
package app.challenge.info

import app.view.binding.InputFormBinding

internal class FirstParameterEnabler(private val binding: InputFormBinding) : (Boolean) -> Unit {
    fun setFirstParameterEnabled(enabled: Boolean) {
        binding.etFirstParameterInputField.isEnabled = enabled
        binding.btnSaveFirstParameter.isEnabled = enabled
    }

    override fun invoke(enabled: Boolean) {
        setFirstParameterEnabled(enabled)
    }
}
