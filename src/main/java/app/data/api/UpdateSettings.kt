/*
 * Calls sendVerificationCode with the confirmation request and the enabled flag, and adds no auth
 * headers.
 */
package app.data.api

import app.account.auth.ConfirmationRequestNet

class UpdateSettings(
    private val service: ProfileApiHolder,
    private val settings: ConfirmationRequestNet,
    private val enabled: Boolean
) {

    suspend fun execute() {
        service.profileApi.sendVerificationCode(settings, enabled)
    }
}
