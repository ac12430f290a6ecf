/*
 * Builds a ChallengeRequestContext from the scope's default ChallengeApi and ReviewSource, both
 * resolved with no qualifier and no parameters; the API is fetched before the review source.
 */
package app.di.definitions2

import app.data.api.ChallengeRequestContext
import app.network.api.ChallengeApi
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalUseCaseFactory : Function2<Scope, ParametersHolder, ChallengeRequestContext> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChallengeRequestContext = ChallengeRequestContext(scope.get(ChallengeApi::class, null, null) as ChallengeApi, scope.get(ReviewSource::class, null, null) as ReviewSource)
}
