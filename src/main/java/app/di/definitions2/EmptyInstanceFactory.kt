/*
 * Creates a TimerRegistry with no dependencies, using neither the scope nor the parameters.
 */
package app.di.definitions2

import app.timer.impl.registry.TimerRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyInstanceFactory : Function2<Scope, ParametersHolder, TimerRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimerRegistry {
        return TimerRegistry()
    }
}
