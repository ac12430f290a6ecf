/*
 * Passes the shared API base URL through CoroutineUtils.toUrl. The training plan and user session
 * providers use the same string.
 */
package app.di.definitions2

import core.common.util.helpers.CoroutineUtils
import org.koin.core.parameter.ParametersHolder

object OnboardingApiUrlProvider : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return CoroutineUtils.toUrl("https://api.running-app.example")
    }
}
