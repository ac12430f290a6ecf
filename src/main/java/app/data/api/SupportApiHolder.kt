/*
 * Wraps the feedback API, exposed as supportApi, in one holder object.
 */
package app.data.api

import app.network.api.FeedbackApi

class SupportApiHolder(
    val supportApi: FeedbackApi
)
