package app.di

import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.challenge.usecase.ChallengeUseCase
import f.a.a.a.b
import i0.a.c.p.a

/**
 * ChallengeDetailsViewModel gets ChallengeUseCase by type and a use-case factory built by b.d from
 * the scope.
 */
object PlayerFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ChallengeDetailsViewModel(
            usecase = scope.a(ChallengeUseCase::class, null, null),
            usecaseFactory = b.d(scope)
        )
}
