/*
 * Lets one object serve callers that need both the registration and the account calls. Each
 * override is a one-line forward with no state or checks, so any call-order rules come from the
 * two collaborators. The Flow-returning members are not suspend and hand back the collaborator's
 * Flow as it is.
 */
package app.challenge.usecase

import app.account.request.ConfirmationRequestModel
import app.account.request.EmailExistResponseModel
import app.account.request.RegisterRequestModel
import app.account.request.UserPassRequestModel
import app.challenge.model.Resource
import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserModel
import app.challenge.model.UserPhysicalInfoModel
import app.challenge.repository.OfferApi
import app.challenge.repository.SessionApi
import kotlinx.coroutines.flow.Flow

/**
 * Implements both OfferApi and SessionApi by routing to two collaborators: only checkEmailExists
 * and register go to register, every other member goes to profile.
 */
class RegisterProfileDelegate(
    val register: OfferApi, val profile: SessionApi
) : OfferApi, SessionApi {

    /**
     * getUserId and the token and session-key getters return plain values with no Resource
     * wrapper. Whatever profile returns or throws reaches the caller unchanged.
     */
    override suspend fun getUserId(): Int = profile.getUserId()

    override suspend fun getAccessToken(): String = profile.getAccessToken()

    override suspend fun getRefreshToken(): String = profile.getRefreshToken()

    /**
     * This and register are the only calls that reach register; moving a member to the other
     * field changes which backend it uses.
     */
    override suspend fun checkEmailExists(email: String): Resource<EmailExistResponseModel> = register.checkEmailExists(email)

    override suspend fun getSessionKey(): String = profile.getSessionKey()

    override suspend fun sendConfirmation(request: ConfirmationRequestModel): Resource<Unit> = profile.sendConfirmation(request)

    override suspend fun getUser(): Resource<UserModel> = profile.getUser()

    override suspend fun logout(): Resource<Unit> = profile.logout()

    /**
     * The return type is inferred from profile.saveUser, so changing that signature changes this
     * one too. clearSession works the same way.
     */
    override suspend fun saveUser(user: UserModel) = profile.saveUser(user)

    override suspend fun isLoggedIn(): Boolean = profile.isLoggedIn()

    override suspend fun clearSession() = profile.clearSession()

    /**
     * Returns profile's Flow directly. This method does no work itself, and results and failures
     * arrive only through that Flow's Result values.
     */
    override fun changePassword(requestBody: UserPassRequestModel): Flow<Result<Unit>> = profile.changePassword(requestBody)

    override suspend fun unlinkAccount(): Resource<Unit> = profile.unlinkAccount()

    override suspend fun getAccountStatus(): Resource<UserPhysicalInfoModel> = profile.getAccountStatus()

    override suspend fun getGeneralInfo(): Resource<UserGeneralInfoModel> = profile.getGeneralInfo()

    override fun updateGeneralInfo(requestBody: UserGeneralInfoModel): Flow<Result<Unit>> = profile.updateGeneralInfo(requestBody)

    override fun uploadAvatar(photoPath: ByteArray): Flow<Result<Unit>> = profile.uploadAvatar(photoPath)

    override suspend fun hasPinCode(): Boolean = profile.hasPinCode()

    /**
     * The password is passed through as given, with no checks here.
     */
    override suspend fun setPinCode(password: String): Resource<Unit> = profile.setPinCode(password)

    override suspend fun resetPinCode(): Resource<Unit> = profile.resetPinCode()

    override fun updatePhysicalInfo(requestBody: UserPhysicalInfoModel): Flow<Result<Unit>> = profile.updatePhysicalInfo(requestBody)

    /**
     * Inside this method, the bare name register as a receiver resolves to the OfferApi property,
     * not to the function. So this forwards to the register collaborator rather than recursing.
     */
    override fun register(registerRequestModel: RegisterRequestModel): Flow<Result<Unit>> = register.register(registerRequestModel)
}
