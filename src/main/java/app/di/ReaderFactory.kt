/*
 * Builds a ForgotPasswordEmailViewModel with the scope's LoginProfile as interactor, resolved by
 * type with no qualifier or parameters; params are ignored.
 */
package app.di

import features.auth.flow.password.ForgotPasswordEmailViewModel
import app.challenge.usecase.LoginProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReaderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ForgotPasswordEmailViewModel(
            interactor = scope.get(LoginProfile::class, null, null)
        )
}
