/*
 * Holds an application context together with the run API, the elevation API and the token manager
 * in one object.
 */
package app.data.api

import android.content.Context
import app.network.api.ReviewMarker
import app.network.api.RunApi
import app.review.repository.ReviewSource

class ApiBundle(
    val applicationContext: Context,
    val runApi: RunApi,
    val elevationApi: ReviewMarker,
    val tokenManager: ReviewSource
)
