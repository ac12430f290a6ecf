package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.di.profile.settings.ProfileViewModel
import i0.a.c.p.a

/**
 * Builds the settings ProfileViewModel, a different class from the app.di.profile
 * ProfileViewModel.
 */
object ProviderFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ProfileViewModel(
            repositoryDelegate = scope.a(ProfileRepositoryDelegate::class, null, null)
        )
}
