/*
 * Updates the profile's timezone offset, using headers the caller supplies. The offset comes from
 * the device's default time zone at the time of the call.
 */
package app.data.api

import app.account.auth.UserProfileRequest
import java.util.TimeZone

class TimezoneRequestLambda(
    private val session: ProfileApiHolder,
    private val headers: HashMap<String, String>
) {
    /**
     * For example, a +5:30 zone gives 19800000 ms, then 330 minutes after integer division, then
     * 5.5f hours.
     */
    suspend operator fun invoke() = session.profileApi.updateProfile(
        headers,
        UserProfileRequest(
            // UTC offset in hours, whole minutes only
            timezoneOffset = TimeZone
                .getDefault()
                .getOffset(System.currentTimeMillis()) / 1000 / 60 / 60.0f
        )
    )
}
