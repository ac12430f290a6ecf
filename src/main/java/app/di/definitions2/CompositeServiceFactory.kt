package app.di.definitions2

import app.data.api.ApiBundle
import app.data.repository.RunRepository
import app.data.repository2.RunLocalRepository
import app.download.task.TimerSession

object CompositeServiceFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, RunRepository> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): RunRepository {
        // Depends on ApiBundle, so creating this also runs whatever builds the bundle, including
        // its coroutine scope.
        return RunRepository(
            api = scope.a<ApiBundle>(ApiBundle::class, null, null),
            room = scope.a<RunLocalRepository>(RunLocalRepository::class, null, null),
            timerSession = scope.a<TimerSession>(TimerSession::class, null, null)
        )
    }
}
