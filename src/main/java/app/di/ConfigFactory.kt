/*
 * Builds an AvatarViewModel whose interactor is the scope's unqualified ProfileRepositoryDelegate,
 * the same type the profile factories resolve; params are ignored.
 */
package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile2.AvatarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        AvatarViewModel(
            interactor = scope.get(ProfileRepositoryDelegate::class, null, null)
        )
}
