package app.core.ui.codeview.input.mask

/**
 * Input masks: '_' is a digit slot, every other character is fixed.
 */
enum class CodeMask(val pattern: String) {
    /** Russian phone number, "+7 (999) 123-45-67". */
    CURRENCY_RUBLE("+7 (___) ___-__-__")
}
