/*
 * Builds the app.data.repository UserRepository from ApiHolder, ReviewSource and DatabaseHolder,
 * each looked up by type with no qualifier or parameters.
 */
package app.di.definitions2

import app.data.api.ApiHolder
import app.data.repository.UserRepository
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScreenFactory : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserRepository {
        // This is the app.data.repository type, distinct from the app.data.repository2
        // UserRepository that ViewModelFactory resolves.
        return UserRepository(
            dataSource = scope.get<ApiHolder>(ApiHolder::class, null, null),
            tokenManager = scope.get<ReviewSource>(ReviewSource::class, null, null),
            loginDBDataSource = scope.get<DatabaseHolder>(DatabaseHolder::class, null, null)
        )
    }
}
