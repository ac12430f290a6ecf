package app.di

import android.app.Application
import app.di.challenge.rewards.viewmodel.ChallengeRewardsViewModel
import app.challenge.usecase.ChallengeRewards
import i0.a.c.p.a

/**
 * ChallengeRewardsViewModel needs ChallengeRewards and the Application, each looked up by type
 * with no qualifier.
 */
object ApplicationBoundFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ChallengeRewardsViewModel(
            challengeRewards = scope.a(ChallengeRewards::class, null, null),
            app = scope.a(Application::class, null, null)
        )
}
