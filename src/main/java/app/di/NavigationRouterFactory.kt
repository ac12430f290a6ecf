package app.di

import app.challenge.usecase.MarathonProfile
import app.home.banner.viewmodel.BannerViewModel
import f.a.a.a.b
import i0.a.c.p.a

/**
 * BannerViewModel takes MarathonProfile from the scope plus a use-case factory built by b.d from
 * that same scope.
 */
object NavigationRouterFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        BannerViewModel(
            marathonProfile = scope.a(MarathonProfile::class, null, null),
            usecaseFactory = b.d(scope)
        )
}
