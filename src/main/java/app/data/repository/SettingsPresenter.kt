package app.data.repository

import app.account.auth.SupportRequest
import app.account.request.SupportRequestModel
import app.challenge.model.Resource
import app.challenge.repository.ConfirmApi
import app.common.safeApiCall
import app.data.api.SupportApiHolder
import app.review.repository.ReviewSource
import java.util.Locale
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val tokenManager: ReviewSource,
    private val supportNetDataSource: SupportApiHolder
) : ConfirmApi {

    override suspend fun sendSupportRequest(request: SupportRequestModel): Resource<Unit> {
        val token = tokenManager.getCache()
        // The email is lowercased with the root locale, so every device sends the same text.
        // Subject and message are sent unchanged.
        val data = SupportRequest(
            email = request.email.lowercase(Locale.ROOT),
            subject = request.subject,
            message = request.message
        )

        return safeApiCall { supportNetDataSource.run(token, data) }
    }
}
