/*
 * Builds a ChallengeRepository for Koin from the ChallengeRequestContext resolved in the same
 * scope, ignoring any resolution parameters.
 */
package app.di.definitions2

import app.data.api.ChallengeRequestContext
import app.data.repository.ChallengeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountFactory : Function2<Scope, ParametersHolder, ChallengeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChallengeRepository {
        // The lookup throws if no ChallengeRequestContext definition is reachable from this scope.
        return ChallengeRepository(
            challengeNetDataSource = scope.get<ChallengeRequestContext>(ChallengeRequestContext::class, null, null)
        )
    }
}
