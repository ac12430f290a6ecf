/*
 * User record whose id and topics list are declared non-null, while the profile fields may be
 * null.
 */
package app.account.net

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the email and phoneNumber JSON keys, so renaming them keeps the wire
 * format; employee defaults to false.
 */
data class UserNet(                 //хранят ответ сервера
    val id: Int,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    val name: String?,

    val gender: Int?,

    val age: Int?,          //возраст

    val weight: Int?,       //вес

    val height: Int?,       //рост

    val lifestyle: Int?,

    val picture: String?,

    val employee: Boolean = false,

    val trainingPlan: String?,  //план тренировок

    val review: Boolean?,

    val topics: List<String>

)
