package app.di.definitions2

import app.data.api.ChallengeRequestContext
import app.data.repository.ChallengeRepository

object AccountFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ChallengeRepository> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ChallengeRepository {
        // The repository's only dependency is a ChallengeRequestContext, looked up by type with no
        // qualifier.
        return ChallengeRepository(
            service = scope.a<ChallengeRequestContext>(ChallengeRequestContext::class, null, null)
        )
    }
}
