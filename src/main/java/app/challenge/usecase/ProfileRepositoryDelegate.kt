/*
 * Implements SessionApi by forwarding each overridden member to the wrapped repository with the
 * same arguments and returning its result untouched. The class keeps no state of its own, so
 * results, errors and threading are exactly those of the wrapped object. Plain and suspend members
 * keep the same split as the interface.
 */
package app.challenge.usecase

import app.account.request.ConfirmationRequestModel
import app.account.request.UserPassRequestModel
import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserModel
import app.challenge.model.UserPhysicalInfoModel
import app.challenge.repository.SessionApi

class ProfileRepositoryDelegate(private val profileRepository: SessionApi) : SessionApi {
    /**
     * The four credential getters read from the wrapped repository on every call; nothing is
     * cached here.
     */
    override suspend fun getUserId() = profileRepository.getUserId()
    override suspend fun getAccessToken() = profileRepository.getAccessToken()
    override suspend fun getRefreshToken() = profileRepository.getRefreshToken()
    override suspend fun getSessionKey() = profileRepository.getSessionKey()
    override suspend fun sendConfirmation(body: ConfirmationRequestModel) = profileRepository.sendConfirmation(body)

    override suspend fun getUser() = profileRepository.getUser()
    override suspend fun logout() = profileRepository.logout()
    override suspend fun saveUser(user: UserModel) = profileRepository.saveUser(user)
    override suspend fun isLoggedIn() = profileRepository.isLoggedIn()
    override suspend fun clearSession() = profileRepository.clearSession()
    /**
     * changePassword, updateGeneralInfo, uploadAvatar and updatePhysicalInfo are not suspend, so
     * they return whatever the wrapped repository returns without needing a coroutine.
     */
    override fun changePassword(requestBody: UserPassRequestModel) = profileRepository.changePassword(requestBody)
    override suspend fun unlinkAccount() = profileRepository.unlinkAccount()
    override suspend fun getAccountStatus() = profileRepository.getAccountStatus()
    override suspend fun getGeneralInfo() = profileRepository.getGeneralInfo()
    override fun updateGeneralInfo(requestBody: UserGeneralInfoModel) = profileRepository.updateGeneralInfo(requestBody)
    /**
     * photoPath carries raw bytes, not a path string, and they are passed on unchanged.
     */
    override fun uploadAvatar(photoPath: ByteArray) = profileRepository.uploadAvatar(photoPath)
    /**
     * The pin-code members only forward; storing and checking the code happens in the wrapped
     * repository.
     */
    override suspend fun hasPinCode() = profileRepository.hasPinCode()
    override suspend fun setPinCode(code: String) = profileRepository.setPinCode(code)
    override suspend fun resetPinCode() = profileRepository.resetPinCode()
    override fun updatePhysicalInfo(requestBody: UserPhysicalInfoModel) = profileRepository.updatePhysicalInfo(requestBody)
}
