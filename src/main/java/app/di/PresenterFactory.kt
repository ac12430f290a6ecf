package app.di

import app.challenge.usecase.ReviewHolder
import app.rating.viewmodel.RateAppViewModel
import i0.a.c.p.a

/**
 * RateAppViewModel needs only a ReviewHolder resolved from the scope; params go unused.
 */
object PresenterFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        RateAppViewModel(
            reviewHolder = scope.a(ReviewHolder::class, null, null)
        )
}
