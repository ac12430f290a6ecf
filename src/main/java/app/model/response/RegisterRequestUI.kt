/*
 * Holds sign-up form values; every field starts as null or false, so an instance can be filled in
 * gradually.
 */
package app.model.response

data class RegisterRequestUI(
    var code: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var password: String? = null,
    var name: String? = null,
    var gender: Int? = null,
    var age: Int? = null,
    var weight: Int? = null,
    var height: Int? = null,
    var lifestyle: Int? = null,
    var employee: Boolean = false
)
