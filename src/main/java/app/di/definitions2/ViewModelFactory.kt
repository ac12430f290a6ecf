/*
 * Builds a ProfileRepository from four scope lookups: the profile network holder, two repository2
 * database sources and ReviewSource as token manager.
 */
package app.di.definitions2

import app.data.api.ProfileApiHolder
import app.data.repository.ProfileRepository
import app.data.repository2.RateRepository
import app.data.repository2.UserRepository
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The UserRepository import is repository2's, not the app.data.repository class that ScreenFactory
 * produces.
 */
object ViewModelFactory : Function2<Scope, ParametersHolder, ProfileRepository> {
    /**
     * Lookups run in argument order, so a missing definition stops construction at that point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepository {
        // User and rate repositories are the repository2 ones, and ProfileApiHolder is resolved
        // by type; no qualifiers are used.
        return ProfileRepository(
            profileDataSource = scope.get<ProfileApiHolder>(ProfileApiHolder::class, null, null),
            userDbDataSource = scope.get<UserRepository>(UserRepository::class, null, null),
            rateDbDataSource = scope.get<RateRepository>(RateRepository::class, null, null),
            tokenManager = scope.get<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
