/*
 * Assembles a ReviewRepository from the scope's default ReviewContext and RateRepository, resolved
 * in that order with no qualifier or parameters; RateRepository comes from the repository2
 * package.
 */
package app.di.definitions2

import app.data.api.ReviewContext
import app.data.repository2.RateRepository
import app.data.repository.ReviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewRepositoryFactory : Function2<Scope, ParametersHolder, ReviewRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      ReviewRepository = ReviewRepository(scope.get(ReviewContext::class, null, null) as ReviewContext,
      scope.get(RateRepository::class, null, null) as RateRepository)
}
