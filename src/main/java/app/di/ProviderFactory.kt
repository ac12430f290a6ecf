/*
 * Builds the app.profile2 ProfileViewModel, whose constructor takes interactor rather than the
 * profileInteractor used by the app.profile one in CacheFactory.
 */
package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile2.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ProfileViewModel(
            interactor = scope.get(ProfileRepositoryDelegate::class, null, null)
        )
}
