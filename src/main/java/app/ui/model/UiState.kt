/*
 * Lists seven singleton states, so a when over UiState can be exhaustive.
 */
package app.ui.model

sealed class UiState {
    object Start : UiState()
    object Stop : UiState()
    object Pause : UiState()
    object Resume : UiState()
    object Failure : UiState()
    object Success : UiState()
    object Empty : UiState()
}
