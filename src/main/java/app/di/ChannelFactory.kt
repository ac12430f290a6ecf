package app.di

import app.challenge.paging.ChallengeViewModel as ChallengePagingSource
import app.challenge.usecase.ChallengeFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the challenge list's view model (ChallengeViewModel); params are ignored and only
 * ChallengeFetchUseCase is resolved.
 */
object ChannelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ChallengePagingSource(
            challengeFetchUseCase = scope.get(ChallengeFetchUseCase::class, null, null)
        )
}
