package app.di

import app.challenge.usecase.TrainingRepositoryDelegate
import app.training.plan.TrainingPlanViewModel
import i0.a.c.p.a

/**
 * TrainingPlanViewModel resolves TrainingRepositoryDelegate from the scope on every invocation;
 * params are ignored.
 */
object ImageLoaderFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        TrainingPlanViewModel(
            trainingRepositoryDelegate = scope.a(TrainingRepositoryDelegate::class, null, null)
        )
}
