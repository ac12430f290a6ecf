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
 * and registerUser go to register, every other member goes to profile.
 */
class RegisterProfileDelegate(
    val register: OfferApi, val profile: SessionApi
) : OfferApi, SessionApi {

    override suspend fun getUserId(): Int = profile.getUserId()

    override suspend fun getAccessToken(): String = profile.getAccessToken()

    override suspend fun getUserName(): String = profile.getUserName()

    /**
     * This and registerUser are the only calls that reach register; moving a member to the other
     * field changes which backend it uses.
     */
    override suspend fun checkEmailExists(email: String): Resource<EmailExistResponseModel> = register.checkEmailExists(email)

    override suspend fun getUserEmail(): String = profile.getUserEmail()

    /**
     * Confirmation and resending confirmation go to profile rather than register, even though they
     * belong to the sign-up flow.
     */
    override suspend fun confirmAccount(request: ConfirmationRequestModel): Resource<Unit> = profile.confirmAccount(request)

    override suspend fun fetchUser(): Resource<UserModel> = profile.fetchUser()

    override suspend fun logout(): Resource<Unit> = profile.logout()

    override suspend fun saveUser(user: UserModel) = profile.saveUser(user)

    override suspend fun isLoggedIn(): Boolean = profile.isLoggedIn()

    override suspend fun clearUser() = profile.clearUser()

    /**
     * Flow-returning members hand back the delegate's flow as is, so nothing runs until a caller
     * collects it and each collection repeats the underlying work.
     */
    override fun updateCredentials(requestBody: UserPassRequestModel): Flow<Result<Unit>> = profile.updateCredentials(requestBody)

    override suspend fun resendConfirmation(): Resource<Unit> = profile.resendConfirmation()

    override suspend fun getAccountStatus(): Resource<UserPhysicalInfoModel> = profile.getAccountStatus()

    override suspend fun fetchGeneralInfo(): Resource<UserGeneralInfoModel> = profile.fetchGeneralInfo()

    override fun updateGeneralInfo(requestBody: UserGeneralInfoModel): Flow<Result<Unit>> = profile.updateGeneralInfo(requestBody)

    /**
     * The parameter is named photoPath but carries raw bytes; it is passed through without
     * inspection.
     */
    override fun uploadPhoto(photoPath: ByteArray): Flow<Result<Unit>> = profile.uploadPhoto(photoPath)

    override suspend fun isProfileComplete(): Boolean = profile.isProfileComplete()

    override suspend fun checkPassword(password: String): Resource<Unit> = profile.checkPassword(password)

    override suspend fun deleteAccount(): Resource<Unit> = profile.deleteAccount()

    override fun updatePhysicalInfo(requestBody: UserPhysicalInfoModel): Flow<Result<Unit>> = profile.updatePhysicalInfo(requestBody)

    override fun registerUser(registerRequestModel: RegisterRequestModel): Flow<Result<Unit>> = register.registerUser(registerRequestModel)
}
