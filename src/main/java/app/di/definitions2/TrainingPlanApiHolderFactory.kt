/*
 * Puts the TrainingPlanApi from the Koin scope into a TrainingPlanApiHolder.
 * TrainingPlanApiFactory is able to build that type from Retrofit.
 */
package app.di.definitions2

import app.data.api.TrainingPlanApiHolder
import app.network.api.TrainingPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrainingPlanApiHolderFactory : Function2<Scope, ParametersHolder, TrainingPlanApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingPlanApiHolder {
        return TrainingPlanApiHolder(
            trainingPlanApi = scope.get<TrainingPlanApi>()
        )
    }
}
