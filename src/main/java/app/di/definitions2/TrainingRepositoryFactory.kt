/*
 * Builds a TrainingRepositoryImpl, passing the TrainingsApiHolder from the Koin scope as
 * trainingsDataSource and the ReviewSource as tokenManager.
 */
package app.di.definitions2

import app.data.api.TrainingsApiHolder
import app.data.repository.TrainingRepositoryImpl
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrainingRepositoryFactory : Function2<Scope, ParametersHolder, TrainingRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingRepositoryImpl {
        // Both lookups run on every call. If either type has no definition, Koin throws before the
        // constructor runs.
        return TrainingRepositoryImpl(
            trainingsDataSource = scope.get<TrainingsApiHolder>(),
            tokenManager = scope.get<ReviewSource>()
        )
    }
}
