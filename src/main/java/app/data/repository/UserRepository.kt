/*
 * Adapts account operations to OfferApi. Registration runs inside tokenManager.submitReview and is
 * exposed as a Flow, while the email check is a one-shot suspend call wrapped in a Resource.
 */
package app.data.repository

import app.account.request.EmailExistResponseModel
import app.account.request.RegisterRequestModel
import app.challenge.model.Resource
import app.challenge.repository.OfferApi
import app.common.apiFlow
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.data.api.ApiHolder
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource
import kotlinx.coroutines.flow.Flow

class UserRepository(
    private val dataSource: ApiHolder,
    private val tokenManager: ReviewSource,
    private val loginDBDataSource: DatabaseHolder,
) : OfferApi {
    override fun register(registerRequestModel: RegisterRequestModel): Flow<Result<Unit>> =
        tokenManager.submitReview {
            // clear() is called before apiFlow is created, so local login data is wiped before the
            // registration flow exists.
            loginDBDataSource.database.clear()
            apiFlow { dataSource.daySubmit(registerRequestModel) }
        }
    override suspend fun checkEmailExists(email: String): Resource<EmailExistResponseModel> =
        safeApiCall { dataSource.submitLookup(email) }
            .flatMapSuccess { it?.let { response -> EmailExistResponseModel(response.exists) } }
}
