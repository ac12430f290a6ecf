/*
 * Gives the delegate's support and profile repositories the names the support screen uses.
 * retrieveProfile suspends while getUser runs and yields null when the response has no data or no
 * general section.
 */
package support

import app.challenge.repository.ConfirmApi
import app.challenge.repository.SessionApi
import app.challenge.usecase.SupportRepositoryDelegate

/*
 * The support screen names its repositories and calls by what they do; these map them onto the
 * delegate's repositories.
 */

internal val SupportRepositoryDelegate.supportRepository: ConfirmApi get() = support

internal val SupportRepositoryDelegate.profileRepository: SessionApi get() = profile

/** The user's e-mail (GET v1/apps/users/me); null when the profile has none. */
internal suspend fun SessionApi.retrieveProfile(): String? = getUser().getData()?.general?.email
