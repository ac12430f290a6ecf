/*
 * Builds a SupportViewModel, resolving SupportRepositoryDelegate from the scope as
 * supportInteractor; Koin's get throws if no such definition is registered.
 */
package app.di

import app.challenge.usecase.SupportRepositoryDelegate
import support.SupportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControllerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SupportViewModel(
            supportInteractor = scope.get(SupportRepositoryDelegate::class, null, null)
        )
}
