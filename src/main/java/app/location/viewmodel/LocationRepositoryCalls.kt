package app.location.viewmodel

import app.challenge.repository.SessionApi

/** The user's avatar URL (GET v1/apps/users/me), shown in the run screen's toolbar. */
internal suspend fun SessionApi.loadText(): String? = getUser().data?.general?.avatar
