package app.video

import app.challenge.repository.LoanApi

/*
 * The video screen names its repository calls by what they do; these map them onto LoanApi
 * (trainings).
 */

/** POST v1/apps/trainings/{id}/favorites. */
internal suspend fun LoanApi.addToFavorites(id: Int) = setFavorite(id)
