package app.di

import app.challenge.usecase.SupportRepositoryDelegate
import support.SupportViewModel
import i0.a.c.p.a

/**
 * SupportViewModel gets its supportRepository argument from the SupportRepositoryDelegate
 * registered in the scope.
 */
object ControllerFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        SupportViewModel(
            supportRepository = scope.a(SupportRepositoryDelegate::class, null, null)
        )
}
