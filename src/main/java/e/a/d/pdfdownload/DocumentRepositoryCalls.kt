package e.a.d.pdfdownload

import app.challenge.repository.NotificationApi
import app.challenge.repository.TransferApi

/*
 * The plan-week screen names its repository calls by what they do; these map them onto the
 * repository interfaces.
 */

/** POST v1/apps/trainings/plans/weeks/{id}: marks the week as passed. */
internal suspend fun NotificationApi.fetch(id: Int) = markPassed(id)

/** POST v1/apps/users/shares. */
internal suspend fun TransferApi.refresh() = joinChallenge()
