package app.di

import app.paging.interactor.PagingViewModel
import app.challenge.usecase.RunsUseCase
import i0.a.c.p.a

/**
 * Builds a PagingViewModel; the RunsUseCase is resolved from the scope each time this factory is
 * invoked.
 */
object ReceiverServiceFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        PagingViewModel(runsUseCase = scope.a(RunsUseCase::class, null, null))
}
