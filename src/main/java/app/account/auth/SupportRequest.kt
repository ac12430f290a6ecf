package app.account.auth

/**
 * Body of POST v1/apps/feedbacks: a support question with the email to answer to.
 */
data class SupportRequest(
    val email: String,
    val subject: String,
    val message: String
)
