/*
 * Invoking wraps payload in TrainingPlanRequest and sends it with params to updateProfileSettings,
 * discarding its result.
 */
package app.data.api

import app.account.auth.TrainingPlanRequest

class ProfileUpdateCall(
    private val profileHolder: ProfileApiHolder,
    private val params: HashMap<String, String>,
    private val payload: String
) {
    suspend operator fun invoke() {
        profileHolder.profileApi.updateProfileSettings(params, TrainingPlanRequest(payload))
    }
}
