/*
 * Builds ChallengeResultViewModel, imported here under the alias ChallengeRewardsViewModel, from
 * the scope's ChallengeRewards and Application; both lookups are unqualified and params go unused.
 */
package app.di

import android.app.Application
import app.challenge.viewmodel.ChallengeResultViewModel as ChallengeRewardsViewModel
import app.challenge.usecase.ChallengeRewards
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationBoundFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ChallengeRewardsViewModel(
            challengeRewards = scope.get(ChallengeRewards::class, null, null),
            app = scope.get(Application::class, null, null)
        )
}
