package app.account.auth

/**
 * Body of PUT v1/apps/users. Null fields are left out by Gson, so only the given ones change;
 * code is the emailed confirmation code that a changed email needs. timezoneOffset is the UTC
 * offset in hours.
 */
data class UserProfileRequest(
    val code: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val gender: Int? = null,
    val age: Int? = null,
    val weight: Int? = null,
    val height: Int? = null,
    val lifestyle: Int? = null,
    val employee: Boolean? = null,
    val timezoneOffset: Float
)
