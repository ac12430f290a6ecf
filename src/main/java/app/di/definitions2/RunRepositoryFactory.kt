package app.di.definitions2

import app.data.api.ReviewContext
import app.network.api.ReviewApi
import app.review.repository.ReviewSource

/**
 * Both casts throw ClassCastException if the scope returns an object of another type.
 */
object RunRepositoryFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ReviewContext> {
  /**
   * Argument order matters: the ReviewApi instance comes first, then ReviewSource.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ReviewContext = ReviewContext(scope.a(ReviewApi::class, null, null) as ReviewApi, scope.a(ReviewSource::class, null, null) as ReviewSource)
}
