/*
 * Immutable user profile in which most fields are nullable; only id and employee have defaults, 0
 * and false.
 */
package app.db.entity

/**
 * As a data class, its generated equals and copy cover every constructor field.
 */
data class UserEntity (
    val id: Int=0,
    val name:String?,
    val email:String?,
    val avatar:String?,
    val phone:String?,
    val sex:Int?,
    val age:Int?,
    val weight:Int?,
    val height:Int?,
    val wayOfLife:Int?,
    val employee:Boolean=false,
    val trainingPlan:String?
)
