/*
 * Summarizes a run for a list by its id, its distance and a Long start time.
 */
package app.account.net

data class RunListItemNet(
    val id: Int,
    val distance: Double,
    val startedAt: Long
)
