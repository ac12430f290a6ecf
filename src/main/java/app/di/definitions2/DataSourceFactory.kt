/*
 * Builds a LoginRepositoryImpl from three scope lookups: LoginMethodMapper as the login data
 * source, DatabaseHolder as the local data source and ReviewSource as token manager.
 */
package app.di.definitions2

import app.data.api.LoginMethodMapper
import app.data.repository.LoginRepositoryImpl
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so direct references stay inside this module.
 */
internal object DataSourceFactory : Function2<Scope, ParametersHolder, LoginRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepositoryImpl {
        return LoginRepositoryImpl(
            loginDataSource = scope.get<LoginMethodMapper>(LoginMethodMapper::class, null, null),
            loginDBDataSource = scope.get<DatabaseHolder>(DatabaseHolder::class, null, null),
            tokenManager = scope.get<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
