package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile2.AvatarViewModel
import i0.a.c.p.a

/**
 * AvatarViewModel shares the ProfileRepositoryDelegate type lookup with the profile and edit view
 * models.
 */
object ConfigFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        AvatarViewModel(
            profileRepositoryDelegate = scope.a(ProfileRepositoryDelegate::class, null, null)
        )
}
