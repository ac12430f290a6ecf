/*
 * Creates the ReviewMarker Retrofit service. Unlike the other service factories here, it passes
 * GoogleMapsUrlProvider as the source of the Retrofit parameters.
 */
package app.di.definitions2

import app.network.api.ReviewMarker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ReviewMarkerFactory : Function2<Scope, ParametersHolder, ReviewMarker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewMarker {
        return scope.get<Retrofit>(
            parameters = GoogleMapsUrlProvider)
                .create(ReviewMarker::class.java)
    }
}
