/*
 * Assembles a RunRepository from three scope lookups, the ApiBundle, the RunLocalRepository and
 * the TimerSession, resolved top to bottom before the constructor runs.
 */
package app.di.definitions2

import app.data.api.ApiBundle
import app.data.repository.RunRepository
import app.data.repository2.RunLocalRepository
import app.download.task.TimerSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CompositeServiceFactory : Function2<Scope, ParametersHolder, RunRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RunRepository {
        // A failed lookup throws before construction, so no partial RunRepository is created.
        return RunRepository(
            api = scope.get<ApiBundle>(ApiBundle::class, null, null),
            room = scope.get<RunLocalRepository>(RunLocalRepository::class, null, null),
            timerSession = scope.get<TimerSession>(TimerSession::class, null, null)
        )
    }
}
