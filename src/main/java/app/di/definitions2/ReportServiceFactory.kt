package app.di.definitions2

import app.data.api.ApiBundle
import app.network.api.ReviewMarker
import app.network.api.RunApi
import app.review.repository.ReviewSource

object ReportServiceFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ApiBundle> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): ApiBundle {
        // Builds the bundle from one coroutine scope taken from this scope plus three resolved
        // dependencies, each looked up by type without a qualifier.
        return ApiBundle(
            coroutineScope = f.a.a.a.b.d(scope),
            api = scope.a<RunApi>(RunApi::class, null, null),
            reviewMarker = scope.a<ReviewMarker>(ReviewMarker::class, null, null),
            source = scope.a<ReviewSource>(ReviewSource::class, null, null)
        )
    }
}
