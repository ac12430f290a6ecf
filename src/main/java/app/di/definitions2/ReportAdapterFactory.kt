/*
 * Constructs an OnBoardingRepositoryImpl over the OnBoardingApiHolder resolved from the scope,
 * ignoring resolution parameters.
 */
package app.di.definitions2

import app.data.api.OnBoardingApiHolder
import app.data.repository.OnBoardingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility keeps direct references to this object inside the module.
 */
internal object ReportAdapterFactory : Function2<Scope, ParametersHolder, OnBoardingRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingRepositoryImpl {
        return OnBoardingRepositoryImpl(
            onBoardingNetDataSource = scope.get<OnBoardingApiHolder>(OnBoardingApiHolder::class, null, null)
        )
    }
}
