package app.di

import registration.flow.RegistrationViewModel
import app.challenge.usecase.RegisterProfileDelegate
import i0.a.c.p.a

/**
 * Builds RegistrationViewModel; params are unused, so only the scope supplies its
 * RegisterProfileDelegate.
 */
object DataSourceFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        RegistrationViewModel(
            registerProfileDelegate = scope.a(RegisterProfileDelegate::class, null, null)
        )
}
