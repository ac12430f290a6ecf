/*
 * Places the TrainingApi resolved from the scope inside a new TrainingsApiHolder as its
 * trainingsApi, ignoring resolution parameters.
 */
package app.di.definitions2

import app.data.api.TrainingsApiHolder
import app.network.api.TrainingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResultHandlerFactory : Function2<Scope, ParametersHolder, TrainingsApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingsApiHolder {
        return TrainingsApiHolder(
            trainingsApi = scope.get<TrainingApi>(TrainingApi::class, null, null)
        )
    }
}
