/*
 * Invoking an instance suspends and returns whatever the holder's fetchOnboards returns.
 */
package app.data.api

class OnBoardingCall(private val onBoardingHolder: OnBoardingApiHolder) {
    suspend operator fun invoke() = onBoardingHolder.onBoardingApi.fetchOnboards()
}
