package app.specialoffers.ui

import app.challenge.repository.HistoryApi

/** GET v1/apps/promotions. */
internal suspend fun HistoryApi.fetchSpecialOffers() = getSpecialOffers()
