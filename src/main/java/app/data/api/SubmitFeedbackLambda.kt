/*
 * Posts a support request through the held support API. The feedback map is sent as the first
 * argument, and nothing is returned.
 */
package app.data.api

import app.account.auth.SupportRequest

class SubmitFeedbackLambda(
    private val holder: SupportApiHolder,
    private val feedback: HashMap<String, String>,
    private val request: SupportRequest
) {
    suspend operator fun invoke() {
        holder.supportApi.postFeedback(feedback, request)
    }
}
