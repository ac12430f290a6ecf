/*
 * Pairs an optional run id with its RunStatus as an AbstractSection subtype.
 */
package app.ui.model

data class RunProgressUI(val runId: Int?, val status: RunStatus): AbstractSection()
