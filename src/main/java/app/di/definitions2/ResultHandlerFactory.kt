package app.di.definitions2

import app.data.api.TrainingsApiHolder
import app.network.api.TrainingApi

object ResultHandlerFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, TrainingsApiHolder> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): TrainingsApiHolder {
        // Hands the TrainingApi resolved by type to the holder; the parameters are never read.
        return TrainingsApiHolder(
            api = scope.a<TrainingApi>(TrainingApi::class, null, null)
        )
    }
}
