package app.di.definitions2

import app.data.api.TrainingPlanApiHolder
import app.data.repository.TrainingPlanRepositoryImpl
import app.review.repository.ReviewSource

object PairServiceFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, TrainingPlanRepositoryImpl> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): TrainingPlanRepositoryImpl {
        // Named arguments bind ReviewSource and TrainingPlanApiHolder by type, so the
        // constructor's parameter order does not matter here.
        return TrainingPlanRepositoryImpl(
            source = scope.a<ReviewSource>(ReviewSource::class, null, null),
            api = scope.a<TrainingPlanApiHolder>(TrainingPlanApiHolder::class, null, null)
        )
    }
}
