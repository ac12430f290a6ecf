/*
 * Builds a PagingViewModel whose interactor is the scope's RunsUseCase, looked up without
 * qualifier or parameters; params are ignored.
 */
package app.di

import app.paging.interactor.PagingViewModel
import app.challenge.usecase.RunsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiverServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PagingViewModel(interactor = scope.get(RunsUseCase::class, null, null))
}
