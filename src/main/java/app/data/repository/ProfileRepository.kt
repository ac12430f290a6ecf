/*
 * Implements SessionApi by pairing remote profile calls through ProfileApiHolder with a local user
 * store and a rate store. One-shot requests go through safeApiCall and return a Resource, while
 * the info updates run apiFlow inside tokenManager.submitReview and write to the local store in
 * onEach only after a successful result. The profile fetches save the returned user locally and
 * then read the answer back from the DAO, so callers see the stored row rather than the raw
 * response. The rate-prompt timing in hasPinCode and clearSession shares one stored wall-clock
 * timestamp.
 */
package app.data.repository

import app.account.auth.ConfirmationRequestNet
import app.account.auth.UserProfileRequest
import app.account.request.ConfirmationRequestModel
import app.account.request.UserPassRequestModel
import app.challenge.model.Resource
import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserModel
import app.challenge.model.UserPhysicalInfoModel
import app.challenge.repository.SessionApi
import app.common.apiFlow
import app.common.flatMapSuccess
import app.common.mapToEntity
import app.common.safeApiCall
import app.data.api.AccountUpdateLambda
import app.data.api.MappedRequestLambda
import app.data.api.ProfileApiHolder
import app.data.api.ProfileUpdateCall
import app.data.api.RefreshProfileLambda
import app.data.api.TimezoneRequestLambda
import app.data.api.TokenRequestLambda
import app.data.api.TrainingPlanLambda
import app.data.api.UploadProfilePicLambda
import app.data.repository2.RateRepository
import app.data.repository2.UserRepository
import app.db.entity.UserEntity
import app.db.entity.UserGeneralInfoEntity
import app.db.entity.UserPhysicalInfoEntity
import app.review.repository.ReviewSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import java.util.TimeZone

class ProfileRepository(
    private val profileDataSource: ProfileApiHolder,
    private val userDbDataSource: UserRepository,
    private val rateDbDataSource: RateRepository,
    private val tokenManager: ReviewSource
) : SessionApi {

    /**
     * Each of these four getters is a single DAO read with no network call, and a null from the
     * DAO passes straight through to the caller.
     */
    override suspend fun getUserId(): Int? { return userDbDataSource.userDao.getAge() }

    override suspend fun getAccessToken(): String? {  return userDbDataSource.userDao.getUserId() }

    override suspend fun getRefreshToken(): String? { return userDbDataSource.userDao.getName() }

    override suspend fun getSessionKey(): String? { return userDbDataSource.userDao.getEmail() }

    override suspend fun sendConfirmation(requestBody: ConfirmationRequestModel): Resource<Unit> {
        // Lowercasing with Locale.ROOT makes the sent email independent of the device locale, so a
        // Turkish locale cannot turn "I" into a dotless "ı".
        val updateRequest = ConfirmationRequestNet(requestBody.email.lowercase(Locale.ROOT))
        return safeApiCall(AccountUpdateLambda(profileDataSource, updateRequest, requestBody.validateEmail))
    }

    override suspend fun logout(): Resource<Unit> {
        val token = tokenManager.getCache()
        // The success payload is replaced by Unit, so the caller only learns whether the request
        // succeeded.
        return safeApiCall(TimezoneRequestLambda(profileDataSource, token)).flatMapSuccess { Unit }
    }

    override suspend fun saveUser(userModel: UserModel) {
        FirebaseMessaging.getInstance().token
        // One subscription is made per topic, and an empty topic list subscribes to nothing.
        userModel.topics.forEach { topic -> FirebaseMessaging.getInstance().subscribeToTopic(topic) }

        val generalInfo = userModel.general
        val physicalInfo = userModel.physical
        // The physical columns are all null when userModel.physical is null, while the general
        // columns are always copied from userModel.general.
        val userEntity = UserEntity(
            id = userModel.id,
            name = generalInfo.name,
            email = generalInfo.email,
            avatar = generalInfo.avatar,
            phone = generalInfo.phone,
            sex = physicalInfo?.sex,
            age = physicalInfo?.age,
            weight = physicalInfo?.weight,
            height = physicalInfo?.height,
            wayOfLife = physicalInfo?.wayOfLife,
            employee = generalInfo.employee,
            trainingPlan = generalInfo.trainingPlan
        )
        userDbDataSource.saveUser(userEntity)
    }

    override suspend fun isLoggedIn(): Boolean {
        val phys = userDbDataSource.userDao.getPhysicalInfo()
        // This is true only when all five physical values are non-null. With no physical row, phys
        // is null, every entry is null, and the result is false.
        return listOf(phys?.age, phys?.height, phys?.weight, phys?.sex, phys?.wayOfLife).all { it != null }
    }

    override suspend fun clearSession() {
        // The current wall-clock time is stored as the last time the rate prompt was shown, which
        // restarts the five-day wait in hasPinCode.
        rateDbDataSource.recordRateAt(System.currentTimeMillis())
    }

    override fun changePassword(requestBody: UserPassRequestModel) = tokenManager.submitReview {
        // A missing user id becomes an empty string, so the request is still sent instead of being
        // aborted.
        val userId = tokenManager.getUserId() ?: ""
        apiFlow(MappedRequestLambda(profileDataSource, userId, requestBody))
    }

    override suspend fun unlinkAccount(): Resource<Unit> {
        val userId = tokenManager.getUserId() ?: ""
        return safeApiCall(RefreshProfileLambda(profileDataSource, userId))
    }

    override suspend fun getAccountStatus(): Resource<UserPhysicalInfoModel> {
        val token = tokenManager.getCache()
        // A non-null fetched user is saved before the DAO read, so the returned model reflects the
        // stored row. If the fetch yields null and nothing was stored earlier, the success value
        // is null.
        return profileDataSource.fetchProfile(token).flatMapSuccess { user ->
            user?.let { userDbDataSource.saveUser(it.mapToEntity()) }
            userDbDataSource.userDao.getPhysicalInfo()?.let {
                UserPhysicalInfoModel(it.sex, it.age, it.weight, it.height, it.wayOfLife)
            }
        }
    }

    override suspend fun getGeneralInfo(): Resource<UserGeneralInfoModel> {
        val token = tokenManager.getCache()
        val result = profileDataSource.fetchProfile(token)
        return result.flatMapSuccess { user ->
            user?.let { userDbDataSource.saveUser(it.mapToEntity()) }
            userDbDataSource.userDao.getGeneralInfo()?.let {
                UserGeneralInfoModel(
                    code = null,
                    name = it.name,
                    email = it.email,
                    avatar = it.avatar,
                    phone = it.phone,
                    employee = it.employee,
                    trainingPlan = it.trainingPlan
                )
            }
        }
    }

    override fun updateGeneralInfo(requestBody: UserGeneralInfoModel) = tokenManager.submitReview {
        val userId = tokenManager.getUserId() ?: ""
        // The offset in milliseconds is reduced to minutes with integer division, then divided by
        // 60f to get fractional hours. For example, UTC+5:30 gives 19,800,000 ms, then 19,800 s,
        // then 330 min, then 5.5.
        val timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60f
        val netRequest = UserProfileRequest(
            code = requestBody.code, name = requestBody.name, email = requestBody.email?.lowercase(Locale.ROOT),
            phone = requestBody.phone, gender = null, age = null, weight = null, height = null,
            lifestyle = null, employee = requestBody.employee, timezoneOffset = timezoneOffset
        )
        apiFlow(TokenRequestLambda(profileDataSource, userId, netRequest))
    }.onEach { result ->
        if (result.isSuccess) {
            // Only email, name, phone and employee from this entity reach the DAO update. The id
            // of 0 and the other fields are not written.
            val general = UserGeneralInfoEntity(id = 0, name = requestBody.name, email = requestBody.email, avatar = requestBody.avatar, phone = requestBody.phone, employee = requestBody.employee, trainingPlan = requestBody.trainingPlan)
            userDbDataSource.userDao.updateGeneralInfo(general.email, general.name, general.phone, general.employee)
        }
    }

    /**
     * Unlike the info updates, this call is not wrapped in submitReview and writes nothing to the
     * local store.
     */
    override fun uploadAvatar(photoPath: ByteArray) = run {
        val userId = tokenManager.getUserId() ?: ""
        apiFlow(UploadProfilePicLambda(profileDataSource, userId, photoPath))
    }

    override suspend fun hasPinCode(): Boolean {
        val now = System.currentTimeMillis()
        val lastRate = rateDbDataSource.rateDao.getLastRateTime()
        // On the very first check, the current time is stored and false is returned. This means
        // the earliest true comes five days after that first call.
        if (lastRate == null) {
            rateDbDataSource.recordRateAt(now)
            return false
        }
        val timeSinceLastRate = now - lastRate
        // The threshold is 5·24·60·60 = 432,000 computed as Int, then multiplied by 1000L to give
        // 432,000,000 ms as a Long. For example, a gap of 431,999,999 ms still returns false.
        val timePassed = timeSinceLastRate >= 5 * 24 * 60 * 60 * 1000L
        if (!timePassed) return false
        // Once the wait has passed, the answer is true only while the rate store does not yet
        // record a rating.
        return !rateDbDataSource.rateDao.isRated()
    }

    override suspend fun setPinCode(nickname: String): Resource<Unit> {
        val token = tokenManager.getCache()
        return safeApiCall(ProfileUpdateCall(profileDataSource, token, nickname))
    }

    override suspend fun resetPinCode(): Resource<Unit> {
        val locale = tokenManager.getLocale() ?: ""
        val result = safeApiCall(TrainingPlanLambda(profileDataSource, locale))
        // clearCache runs after the request returns, whatever Resource it produced, so the cache
        // is cleared on failure too.
        tokenManager.clearCache()
        return result
    }

    /**
     * This builds the same request shape as updateGeneralInfo, but only the physical fields are
     * filled and every general field is sent as null.
     */
    override fun updatePhysicalInfo(requestBody: UserPhysicalInfoModel) = tokenManager.submitReview {
        val userId = tokenManager.getUserId() ?: ""
        val timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60f
        val netRequest = UserProfileRequest(
            code = null, name = null, email = null, phone = null,
            gender = requestBody.sex, age = requestBody.age, weight = requestBody.weight,
            height = requestBody.height, lifestyle = requestBody.wayOfLife, employee = null,
            timezoneOffset = timezoneOffset
        )
        apiFlow(TokenRequestLambda(profileDataSource, userId, netRequest))
    }.onEach { result ->
        if (result.isSuccess) {
            val phy = UserPhysicalInfoEntity(
                id = 0, sex = requestBody.sex, age = requestBody.age, weight = requestBody.weight,
                height = requestBody.height, wayOfLife = requestBody.wayOfLife
            )
            // The physical row is stored only when the flow emits a successful result. Failed
            // emissions leave the local store unchanged.
            userDbDataSource.savePhysicalInfo(phy)
        }
    }

    override suspend fun getUser(): Resource<UserModel?> {
        val token = tokenManager.getCache()
        return profileDataSource.fetchProfile(token).flatMapSuccess { user ->
            val showRateDialog = user?.review ?: false
            rateDbDataSource.recordRate(showRateDialog)
            // A null fetched user yields a successful Resource holding null. Unlike the other
            // fetches, nothing here is saved to the user store.
            user?.let { net ->
                val generalInfo = UserGeneralInfoModel(
                    code = null, name = net.name, email = net.email, avatar = net.picture,
                    phone = net.phoneNumber, employee = net.employee, trainingPlan = net.trainingPlan
                )
                val physicalInfo = UserPhysicalInfoModel(
                    sex = net.gender, age = net.age, weight = net.weight,
                    height = net.height, wayOfLife = net.lifestyle
                )
                UserModel(id = net.id, general = generalInfo, physical = physicalInfo, topics = net.topics)
            }
        }
    }
}
