package app.di.definitions2

import app.data.api.ApiHolder
import app.data.repository.UserRepository
import app.data.repository2.DatabaseHolder
import app.review.repository.ReviewSource

object ScreenFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, UserRepository> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): UserRepository {
        // Pulls the API holder, review source and database holder by type; the parameters are
        // ignored.
        return UserRepository(
            apiHolder = scope.a<ApiHolder>(ApiHolder::class, null, null),
            source = scope.a<ReviewSource>(ReviewSource::class, null, null),
            database = scope.a<DatabaseHolder>(DatabaseHolder::class, null, null)
        )
    }
}
