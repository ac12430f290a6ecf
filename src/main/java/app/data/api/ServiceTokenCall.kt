/*
 * Invoking fetches marathons using the holder's tokenManager cache and returns the result.
 */
package app.data.api

class ServiceTokenCall(private val serviceHolder: ServiceTokenHolder) {
    suspend operator fun invoke() = serviceHolder.service.fetchMarathons(serviceHolder.tokenManager.getCache())
}
