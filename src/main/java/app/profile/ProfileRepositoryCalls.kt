package app.profile

import app.challenge.repository.SessionApi
import app.challenge.usecase.ProfileRepositoryDelegate

/*
 * The profile hub names its repository calls by what they do; these map them onto SessionApi.
 */

/** The delegate is itself the profile repository (it forwards every SessionApi call). */
internal val ProfileRepositoryDelegate.profileRepository: SessionApi get() = this

/** DELETE v1/apps/users/tokens: logs the user out and clears the stored tokens. */
internal suspend fun SessionApi.getStatus() = resetPinCode()

/** GET v1/apps/users/me: the general part of the profile, saved locally. */
internal suspend fun SessionApi.getUserInfo() = getGeneralInfo()
