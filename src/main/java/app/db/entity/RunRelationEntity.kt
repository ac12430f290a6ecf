/*
 * Groups one RunEntity with a list of RunPhotoEntity so both travel as one value.
 */
package app.db.entity

data class RunRelationEntity(
    val runEntity: RunEntity,
    val imagesList: List<RunPhotoEntity>
)
