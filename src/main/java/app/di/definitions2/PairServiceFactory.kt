/*
 * Builds a TrainingPlanRepositoryImpl from the scope's ReviewSource, used as token manager, and
 * TrainingPlanApiHolder, used as network data source.
 */
package app.di.definitions2

import app.data.api.TrainingPlanApiHolder
import app.data.repository.TrainingPlanRepositoryImpl
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairServiceFactory : Function2<Scope, ParametersHolder, TrainingPlanRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingPlanRepositoryImpl {
        // Arguments are named, so their order here need not match the constructor.
        return TrainingPlanRepositoryImpl(
            tokenManager = scope.get<ReviewSource>(ReviewSource::class, null, null),
            trainingPlanNetDataSource = scope.get<TrainingPlanApiHolder>(TrainingPlanApiHolder::class, null, null)
        )
    }
}
