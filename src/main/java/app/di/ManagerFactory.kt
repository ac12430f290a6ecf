package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile2.ProfileEditViewModel
import i0.a.c.p.a

/**
 * ProfileEditViewModel resolves ProfileRepositoryDelegate from the scope; params are ignored.
 */
object ManagerFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ProfileEditViewModel(
            repositoryDelegate = scope.a(ProfileRepositoryDelegate::class, null, null)
        )
}
