package app.challenge.usecase

import app.account.request.ConfirmationRequestModel
import app.account.request.UserPassRequestModel
import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserModel
import app.challenge.model.UserPhysicalInfoModel
import app.challenge.repository.SessionApi

/**
 * Pure pass-through: each call goes to the wrapped repository with the same arguments and returns
 * its result.
 */
class ProfileRepositoryDelegate(private val profileRepository: SessionApi) : SessionApi {
    override suspend fun getProfileId() = profileRepository.getProfileId()
    override suspend fun getPhone() = profileRepository.getPhone()
    override suspend fun getEmail() = profileRepository.getEmail()
    override suspend fun getCode() = profileRepository.getCode()
    override suspend fun confirmEmail(body: ConfirmationRequestModel) = profileRepository.confirmEmail(body)

    override suspend fun fetchUser() = profileRepository.fetchUser()
    override suspend fun resetProfile() = profileRepository.resetProfile()
    override suspend fun saveUser(user: UserModel) = profileRepository.saveUser(user)
    override suspend fun isVerified() = profileRepository.isVerified()
    override suspend fun clearSession() = profileRepository.clearSession()
    /**
     * Some members here are plain functions, not suspend ones, matching the interface they
     * override.
     */
    override fun changePassword(requestBody: UserPassRequestModel) = profileRepository.changePassword(requestBody)
    override suspend fun sendSmsCode() = profileRepository.sendSmsCode()
    override suspend fun getAccountStatus() = profileRepository.getAccountStatus()
    override suspend fun fetchGeneralInfo() = profileRepository.fetchGeneralInfo()
    override fun updateGeneralInfo(requestBody: UserGeneralInfoModel) = profileRepository.updateGeneralInfo(requestBody)
    /**
     * The parameter holds raw image bytes despite its name, and is forwarded as given.
     */
    override fun uploadPhoto(photoPath: ByteArray) = profileRepository.uploadPhoto(photoPath)
    override suspend fun hasPin() = profileRepository.hasPin()
    override suspend fun verifyPin(code: String) = profileRepository.verifyPin(code)
    override suspend fun deleteProfile() = profileRepository.deleteProfile()
    override fun updatePhysicalInfo(requestBody: UserPhysicalInfoModel) = profileRepository.updatePhysicalInfo(requestBody)
}
