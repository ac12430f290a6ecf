package app.di

import app.challenge.usecase.RegisterProfileDelegate
import app.profile2.CodeRequestViewModel
import i0.a.c.p.a

/**
 * CodeRequestViewModel uses the same RegisterProfileDelegate type as the registration view model.
 */
object AdapterFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        CodeRequestViewModel(
            registerProfileDelegate = scope.a(RegisterProfileDelegate::class, null, null)
        )
}
