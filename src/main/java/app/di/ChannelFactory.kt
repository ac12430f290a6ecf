package app.di

import app.di.challenge.list.paging.ChallengePagingSource
import app.challenge.usecase.ChallengeFetchUseCase
import i0.a.c.p.a

/**
 * Builds a ChallengePagingSource, not a view model; params are ignored and only
 * ChallengeFetchUseCase is resolved.
 */
object ChannelFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ChallengePagingSource(
            challengeFetchUseCase = scope.a(ChallengeFetchUseCase::class, null, null)
        )
}
