/*
 * Immutable record holding an integer status for a run, with id defaulting to 0.
 */
package app.db.entity

data class RunProgressEntity(
    val id:Int=0,
    val runId: Int?,
    val status: Int
)
