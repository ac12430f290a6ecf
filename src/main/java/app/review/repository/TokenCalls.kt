package app.review.repository

import app.account.net.TokenNet
import app.challenge.model.Resource

/**
 * The suspend member of ReviewSource. It is declared in Kotlin because a Java interface cannot
 * declare a parameter of a suspend function type.
 */
interface TokenCalls {
    /**
     * Runs a request that answers new tokens and stores them when both are present. An error
     * passes through; any other result is a success without the tokens.
     */
    suspend fun fetchReviews(function: suspend () -> Resource<TokenNet?>): Resource<Unit>
}
