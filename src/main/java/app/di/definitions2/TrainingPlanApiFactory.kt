/*
 * Creates the TrainingPlanApi Retrofit service from a Retrofit that Koin resolves with the
 * parameters built by TrainingPlanApiUrlProvider, which Koin calls during the lookup.
 */
package app.di.definitions2

import app.network.api.TrainingPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TrainingPlanApiFactory : Function2<Scope, ParametersHolder, TrainingPlanApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingPlanApi {
        return scope.get<Retrofit>(
            parameters = TrainingPlanApiUrlProvider)
                .create(TrainingPlanApi::class.java)
    }
}
