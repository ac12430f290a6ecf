/*
 * Calls createSberSession on the shared login API when invoked and returns its result.
 */
package app.data.api

class RefreshLambda(private val holder: LoginMethodMapper) {

    suspend operator fun invoke() = holder.loginApi.createSberSession()
}
