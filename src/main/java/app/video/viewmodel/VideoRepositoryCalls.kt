package app.video.viewmodel

import app.challenge.repository.SessionApi

/*
 * The trainings screen names its repository calls by what they do; these map them onto the
 * repository interfaces.
 */

/** The user's avatar URL shown in the toolbar (GET v1/apps/users/me). */
internal suspend fun SessionApi.fetchQuery(): String? = getUser().getData()?.general?.avatar
