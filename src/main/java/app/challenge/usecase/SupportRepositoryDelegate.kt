/*
 * Implements ConfirmApi by forwarding sendSupportRequest to support. The Resource result is
 * returned unchanged, and the request is not validated here.
 */
package app.challenge.usecase

import app.account.request.SupportRequestModel
import app.challenge.model.Resource
import app.challenge.repository.ConfirmApi
import app.challenge.repository.SessionApi

class SupportRepositoryDelegate(
    val support: ConfirmApi, val profile: SessionApi
) : ConfirmApi {

    override suspend fun sendSupportRequest(request: SupportRequestModel): Resource<Unit> = support.sendSupportRequest(request)
}
