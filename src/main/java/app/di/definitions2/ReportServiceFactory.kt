/*
 * Assembles an ApiBundle from the Android Application plus three scope lookups: RunApi,
 * ReviewMarker passed as elevationApi, and ReviewSource as token manager.
 */
package app.di.definitions2

import app.data.api.ApiBundle
import app.network.api.ReviewMarker
import app.network.api.RunApi
import app.review.repository.ReviewSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportServiceFactory : Function2<Scope, ParametersHolder, ApiBundle> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ApiBundle {
        // androidApplication() throws unless an Android context was registered when Koin started.
        return ApiBundle(
            applicationContext = scope.androidApplication(),
            runApi = scope.get<RunApi>(RunApi::class, null, null),
            elevationApi = scope.get<ReviewMarker>(ReviewMarker::class, null, null),
            tokenManager = scope.get<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
