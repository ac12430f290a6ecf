/*
 * Builds a CodeRequestViewModel for Koin, taking its interactor from the scope's unqualified
 * RegisterProfileDelegate and ignoring the supplied params.
 */
package app.di

import app.challenge.usecase.RegisterProfileDelegate
import app.profile2.CodeRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdapterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CodeRequestViewModel(
            interactor = scope.get(RegisterProfileDelegate::class, null, null)
        )
}
