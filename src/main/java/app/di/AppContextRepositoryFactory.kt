/*
 * Builds a LocationViewModel from the scope's RunProfile and Application, both looked up by type
 * with no qualifier; the supplied params are never read.
 */
package app.di

import android.app.Application
import app.location.viewmodel.LocationViewModel
import app.challenge.usecase.RunProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppContextRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        LocationViewModel(
            interactor = scope.get(RunProfile::class, null, null),
            application = scope.get(Application::class, null, null)
        )
}
