package app.network.api

import app.account.net.OnBoardingPageNet
import retrofit2.http.GET

/**
 * API для метаданных страниц онбординга.
 */
interface OnboardingApi {

    /**
     * Has no headers and works without a token. A null result means the response had no body.
     */
    @GET("v1/apps/onboards")
    suspend fun fetchOnboards(): List<OnBoardingPageNet>?
}
