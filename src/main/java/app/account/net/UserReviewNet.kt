/*
 * Holds a review: a required star count and an optional message.
 */
package app.account.net

data class UserReviewNet(
        val stars: Int,
        val message: String?
)
