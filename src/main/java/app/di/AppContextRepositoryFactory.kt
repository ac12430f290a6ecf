package app.di

import android.app.Application
import app.location.viewmodel.LocationViewModel
import app.challenge.usecase.RunProfile
import i0.a.c.p.a

/**
 * LocationViewModel needs both RunProfile and the Application; each lookup fails if that type is
 * unregistered in the scope.
 */
object AppContextRepositoryFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        LocationViewModel(
            runProfile = scope.a(RunProfile::class, null, null),
            app = scope.a(Application::class, null, null)
        )
}
