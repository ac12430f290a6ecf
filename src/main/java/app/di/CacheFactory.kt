/*
 * Builds the app.profile ProfileViewModel, not the app.profile2 one, passing the scope's
 * ProfileRepositoryDelegate as profileInteractor; params are ignored.
 */
package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ProfileViewModel(
            profileInteractor = scope.get(ProfileRepositoryDelegate::class, null, null)
        )
}
