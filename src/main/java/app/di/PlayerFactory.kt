/*
 * Builds a ChallengeDetailsViewModel from the scope's ChallengeUseCase and androidApplication(),
 * so resolution fails unless Koin was given an Android context at startup; params are ignored.
 */
package app.di

import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.challenge.usecase.ChallengeUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ChallengeDetailsViewModel(
            interactor = scope.get(ChallengeUseCase::class, null, null),
            application = scope.androidApplication()
        )
}
