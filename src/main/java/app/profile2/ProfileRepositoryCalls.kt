package app.profile2

import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserPhysicalInfoModel
import app.account.request.ConfirmationRequestModel
import app.challenge.repository.SessionApi
import app.challenge.usecase.ProfileRepositoryDelegate

/*
 * The settings screens name their repository calls by what they do; these map them onto
 * SessionApi.
 */

/** The delegate is itself the profile repository (it forwards every SessionApi call). */
internal val ProfileRepositoryDelegate.profileRepository: SessionApi get() = this

/** The avatar URL of the user (GET v1/apps/users/me). */
internal suspend fun SessionApi.getName(): String? = getUser().getData()?.general?.avatar

/** GET v1/apps/users/me: the whole user. */
internal suspend fun SessionApi.getProfile() = getUser()

/** GET v1/apps/users/me: name, email, phone and employee flag. */
internal suspend fun SessionApi.fetchProfileData() = getGeneralInfo()

/** PUT v1/apps/users with the main info (and the e-mail code when the e-mail changed). */
internal fun SessionApi.submitProfileData(info: UserGeneralInfoModel) = updateGeneralInfo(info)

/** PUT v1/apps/users with the physical indicators. */
internal fun SessionApi.submitPreferences(info: UserPhysicalInfoModel) = updatePhysicalInfo(info)

/** POST v1/apps/users/codes: sends a confirmation code to the e-mail. */
internal suspend fun SessionApi.updateProfile(request: ConfirmationRequestModel) = sendConfirmation(request)
