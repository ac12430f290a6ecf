package app.di.definitions2

import app.data.api.ProfileApiHolder
import app.data.repository.ProfileRepository
import app.data.repository2.RateRepository
import app.data.repository2.UserRepository
import app.review.repository.ReviewSource

object ViewModelFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ProfileRepository> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ProfileRepository {
        // Both room and slaud come from the repository2 package, and ProfileApiHolder is resolved
        // by type; no qualifiers are used.
        return ProfileRepository(
            rpc = scope.a<ProfileApiHolder>(ProfileApiHolder::class, null, null),
            room = scope.a<UserRepository>(UserRepository::class, null, null),
            slaud = scope.a<RateRepository>(RateRepository::class, null, null),
            source = scope.a<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
