/*
 * Holds a review's star count and optional message text.
 */
package app.ui.model

data class UserReviewUI(
    val stars: Int,
    val message: String?
)
