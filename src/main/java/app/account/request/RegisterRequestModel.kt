/*
 * Gathers registration fields, all nullable and null by default so callers fill in only what they
 * have; code is fixed at construction while the rest are var.
 */
package app.account.request

data class RegisterRequestModel(
    val code: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var password: String? = null,
    var name: String? = null,
    var gender: Int? = null,
    var age: Int? = null,
    var weight: Int? = null,
    var height: Int? = null,
    var lifestyle: Int? = null,
    var employee: Boolean = false,
)
