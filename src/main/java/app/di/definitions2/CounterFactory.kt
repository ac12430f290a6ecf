package app.di.definitions2

import app.data.api.DownloadFileRepository
import app.network.api.FileDownloadApi

object CounterFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, DownloadFileRepository> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): DownloadFileRepository {
        // The FileDownloadApi binding resolved by type must exist in the scope that invokes this
        // factory.
        return DownloadFileRepository(
            api = scope.a<FileDownloadApi>(FileDownloadApi::class, null, null)
        )
    }
}
