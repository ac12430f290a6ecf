package app.di.definitions2

import app.data.api.LoginMethodMapper
import app.data.repository.LoginRepositoryImpl
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource

object DataSourceFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, LoginRepositoryImpl> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): LoginRepositoryImpl {
        // Three by-type lookups, with no qualifier or parameters; any of them failing to resolve
        // stops creation of the repository.
        return LoginRepositoryImpl(
            loginMethodMapper = scope.a<LoginMethodMapper>(LoginMethodMapper::class, null, null),
            database = scope.a<DatabaseHolder>(DatabaseHolder::class, null, null),
            reviewSource = scope.a<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
