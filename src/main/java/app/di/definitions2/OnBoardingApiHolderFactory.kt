/*
 * Puts the OnboardingApi resolved from the Koin scope into an OnBoardingApiHolder. Matching Koin's
 * Scope-and-ParametersHolder definition shape, it ignores the parameters.
 */
package app.di.definitions2

import app.data.api.OnBoardingApiHolder
import app.network.api.OnboardingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnBoardingApiHolderFactory : Function2<Scope, ParametersHolder, OnBoardingApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingApiHolder {
        return OnBoardingApiHolder(onBoardingApi = scope.get<OnboardingApi>())
    }
}
