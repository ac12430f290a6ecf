/*
 * Builds a RegistrationViewModel from the scope's RegisterProfileDelegate, the same dependency
 * CodeRequestViewModel receives in AdapterFactory; params are ignored.
 */
package app.di

import registration.flow.RegistrationViewModel
import app.challenge.usecase.RegisterProfileDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RegistrationViewModel(
            interactor = scope.get(RegisterProfileDelegate::class, null, null)
        )
}
