/*
 * Produces a ReviewContext from the scope's default ReviewApi and ReviewSource, each resolved with
 * no qualifier and no parameters, the API before the source.
 */
package app.di.definitions2

import app.data.api.ReviewContext
import app.network.api.ReviewApi
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RunRepositoryFactory : Function2<Scope, ParametersHolder, ReviewContext> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewContext = ReviewContext(scope.get(ReviewApi::class, null, null) as ReviewApi, scope.get(ReviewSource::class, null, null) as ReviewSource)
}
