/*
 * Handles long presses for the single CodeView given at construction and ignores the view passed
 * to onLongClick; a null text puts the caret at position 0.
 */
package app.codeview.ui

import android.view.View
import ru.melrano.core.widget.CodeView

/**
 * Long-click handler of a CodeView: like a click, it puts the caret after the entered text, and it
 * consumes the long press so no text selection starts inside the cells.
 */
class CodeViewLongClickListener(val view: CodeView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        view.setSelection(view.text?.length ?: 0)
        return true
    }
}
