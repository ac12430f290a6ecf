/*
 * Immutable rating record whose id defaults to 0 and whose review flag defaults to false.
 */
package app.db.entity

data class RateEntity (
    val id:Int = 0,
    val time:Long,

    val hasReview: Boolean = false

)
