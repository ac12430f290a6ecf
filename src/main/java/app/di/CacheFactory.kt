package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.di.profile.ProfileViewModel
import i0.a.c.p.a

/**
 * Builds the ProfileViewModel from app.di.profile, not the settings ProfileViewModel of the same
 * name.
 */
object CacheFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ProfileViewModel(
            repositoryDelegate = scope.a(ProfileRepositoryDelegate::class, null, null)
        )
}
