/*
 * Immutable record tying a photo's uri string to a run by runId; id and netId default to null.
 */
package app.db.entity

data class RunPhotoEntity(
    val id: Int? = null,
    val runId: Int,
    val uri: String,

    val netId: Int? = null
)
