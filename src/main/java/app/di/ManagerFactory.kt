/*
 * Builds a ProfileEditViewModel, passing the scope's unqualified ProfileRepositoryDelegate as
 * profileInteractor; the supplied params are not used.
 */
package app.di

import app.challenge.usecase.ProfileRepositoryDelegate
import app.profile2.ProfileEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ManagerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ProfileEditViewModel(
            profileInteractor = scope.get(ProfileRepositoryDelegate::class, null, null)
        )
}
