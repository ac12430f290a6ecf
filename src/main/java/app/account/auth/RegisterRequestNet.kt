/*
 * Registration payload whose fields are mostly optional and mutable; timeZone alone has no default
 * and must be passed at construction.
 */
package app.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Email, phone number and password are pinned with SerializedName, so renaming those properties
 * keeps the same JSON keys; employee defaults to false.
 */
data class RegisterRequestNet( //модель запросов для сервера
    val code: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("phoneNumber")

    var phoneNumber: String? = null,

    @SerializedName("password")
    var password: String? = null,

    var name: String? = null,

    var gender: Int? = null,

    var age: Int? = null,

    var weight: Int? = null,

    var height: Int? = null,    //рост

    var lifestyle: Int? = null,

    var employee: Boolean = false,

    val timeZone: Float

)
