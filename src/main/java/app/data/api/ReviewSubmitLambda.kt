/*
 * Builds a RegisterRequestNet from a RegisterRequestModel and registers the user, returning
 * registerUser's result.
 */
package app.data.api

import app.account.auth.RegisterRequestNet
import app.account.request.RegisterRequestModel
import java.util.Locale
import java.util.TimeZone

class ReviewSubmitLambda(
    private val holder: ApiHolder,
    private val review: RegisterRequestModel,
) {

    /**
     * The email is lowercased with Locale.ROOT so the device locale can't change it. The last
     * field is the current offset in hours, including daylight saving: for example, 10800000 ms /
     * 1000 / 60 / 60.0f gives 3.0.
     */
    suspend operator fun invoke() =
        RegisterRequestNet(
            review.code,
            review.email?.lowercase(Locale.ROOT),
            review.phoneNumber,
            review.password,
            review.name,
            review.gender,
            review.age,
            review.weight,
            review.height,
            review.lifestyle,
            review.employee,
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60.0f
        ).run {
            holder.api.registerUser(this)
        }
}
