package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.di.profile.settings.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the settings ProfileViewModel, a different class from the app.di.profile
 * ProfileViewModel.
 */
object ProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ProfileViewModel(
            repositoryDelegate = scope.get(ProfileRepositoryDelegate::class, null, null)
        )
}
