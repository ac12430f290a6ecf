package app.di

import features.auth.flow.password.ForgotPasswordEmailViewModel
import app.challenge.usecase.LoginProfile
import i0.a.c.p.a

/**
 * ForgotPasswordEmailViewModel resolves LoginProfile from the scope; a missing registration fails
 * at this call.
 */
object ReaderFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        ForgotPasswordEmailViewModel(
            loginProfile = scope.a(LoginProfile::class, null, null)
        )
}
