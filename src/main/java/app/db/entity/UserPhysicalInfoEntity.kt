/*
 * Immutable record of a user's physical measures, each a nullable Int, with id defaulting to 0.
 */
package app.db.entity

data class UserPhysicalInfoEntity(val id: Int = 0,
                             val sex: Int?,
                             val age: Int?,
                             val weight: Int?,
                             val height: Int?,
                             val wayOfLife: Int?)
