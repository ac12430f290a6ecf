/*
 * Creates a TimerSession whose timerManager is the ActionCallbacks instance resolved from the same
 * scope, with no qualifier or parameters.
 */
package app.di.definitions2

import app.download.task.TimerSession
import e.a.g.h.callback.ActionCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataHolderFactory : Function2<Scope, ParametersHolder, TimerSession> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimerSession {
        return TimerSession(
            timerManager = scope.get<ActionCallbacks>(ActionCallbacks::class, null, null)
        )
    }
}
