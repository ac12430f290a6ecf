/*
 * Wraps the FileDownloadApi resolved from the scope in a new DownloadFileRepository on every call,
 * ignoring resolution parameters and using no qualifier.
 */
package app.di.definitions2

import app.data.api.DownloadFileRepository
import app.network.api.FileDownloadApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CounterFactory : Function2<Scope, ParametersHolder, DownloadFileRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadFileRepository {
        return DownloadFileRepository(
            downloadFileApi = scope.get<FileDownloadApi>(FileDownloadApi::class, null, null)
        )
    }
}
