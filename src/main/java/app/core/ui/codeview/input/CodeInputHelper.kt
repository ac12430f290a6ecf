/*
 * Formats masked code input on each change. format removes the fixed prefix, or what remains of
 * it, keeps only the digits and lays them into the mask's slots from the left. prefix and
 * slotCount are derived once from the mask.
 */
package app.core.ui.codeview.input

import app.core.ui.codeview.input.mask.CodeMask

/**
 * Puts the digits of a text into the slots of a mask. Fixed characters are written only ahead of
 * a digit; with terminated set, digits beyond the last slot are dropped.
 */
class CodeInputHelper(val mask: CodeMask, val terminated: Boolean) {

    /**
     * For "+7 (___) ___-__-__", the prefix is "+7 (" and slotCount is 10.
     */
    private val prefix = mask.pattern.substringBefore(SLOT)
    private val slotCount = mask.pattern.count { it == SLOT }

    fun format(input: CharSequence): String {
        val text = input.toString()
        // What is left of the fixed prefix after deleting counts as an empty field.
        if (prefix.startsWith(text)) return ""
        // Without the middle case, the prefix's 7 left behind after deleting one prefix character
        // would be read as the first digit. For example, "+7 9" gives the digits "9".
        var digits = when {
            text.startsWith(prefix) -> text.substring(prefix.length)
            // One fixed prefix character was deleted: the rest of the prefix is not part of the number.
            prefix.indices.map { prefix.removeRange(it, it + 1) }
                .any { text.length > it.length && text.startsWith(it) } -> text.substring(prefix.length - 1)
            else -> text
        }.filter { it.isDigit() }
        // A whole number pasted or set with its country code: the extra leading digits are dropped.
        if (!text.startsWith(prefix) && digits.length > slotCount) digits = digits.takeLast(slotCount)
        val result = StringBuilder()
        var next = 0
        for (c in mask.pattern) {
            // Stopping here means fixed characters after the last digit are not added; for
            // example, the digits "916" give "+7 (916".
            if (next >= digits.length) break
            if (c == SLOT) result.append(digits[next++]) else result.append(c)
        }
        if (!terminated && next < digits.length) result.append(digits.substring(next))
        return result.toString()
    }

    private companion object {
        const val SLOT = '_'
    }
}
