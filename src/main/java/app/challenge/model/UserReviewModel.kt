/*
 * User review with a required star count and an optional message text.
 */
package app.challenge.model

data class UserReviewModel(
    val stars: Int,
    // Комментарий пользователя
    val message: String?
)
