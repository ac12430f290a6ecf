/*
 * Builds a DownloadFileRepositoryImpl and passes it the DownloadFileRepository resolved from the
 * Koin scope as its downloadFileNetDataSource.
 */
package app.di.definitions2

import app.data.repository.DownloadFileRepositoryImpl
import app.data.api.DownloadFileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFileRepositoryImplFactory : Function2<Scope, ParametersHolder, DownloadFileRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadFileRepositoryImpl {
        // The ParametersHolder argument is never read, and each call to this definition creates a
        // new instance.
        return DownloadFileRepositoryImpl(downloadFileNetDataSource = scope.get<DownloadFileRepository>())
    }
}
