/*
 * Builds a BannerViewModel from the scope's MarathonProfile and the Application returned by
 * androidApplication(), which requires Koin to have been started with an Android context; params
 * are ignored.
 */
package app.di

import app.challenge.usecase.MarathonProfile
import app.home.banner.viewmodel.BannerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationRouterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        BannerViewModel(
            interactor = scope.get(MarathonProfile::class, null, null),
            application = scope.androidApplication()
        )
}
