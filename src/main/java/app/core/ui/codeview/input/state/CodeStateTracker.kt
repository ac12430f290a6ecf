/*
 * Connects CodeInputHelper to an EditText. attachToCodeInput registers this watcher and formats
 * the current text, and afterTextChanged rewrites the text whenever format returns something
 * different. The formatting flag blocks the nested afterTextChanged call that the replacement
 * itself triggers.
 */
package app.core.ui.codeview.input.state

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.core.ui.codeview.input.CodeInputHelper

/**
 * Keeps an input field formatted by the helper's mask while the user types; the caret stays at
 * the end of the text.
 */
class CodeStateTracker(private val helper: CodeInputHelper) : TextWatcher {

    private var editText: EditText? = null
    private var formatting = false

    /**
     * Detaches from any field attached before, so one tracker watches only one field.
     */
    fun attachToCodeInput(editText: EditText) {
        this.editText?.removeTextChangedListener(this)
        this.editText = editText
        editText.addTextChangedListener(this)
        // Formats text that is already present, such as a number set before attaching.
        afterTextChanged(editText.text)
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = helper.format(s)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            editText?.setSelection(s.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
