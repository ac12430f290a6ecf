/*
 * Creates the FileDownloadApi through Retrofit; the Retrofit lookup passes FileDownloadUrlProvider
 * as its parameters definition, so that provider supplies the base URL.
 */
package app.di.definitions2

import app.network.api.FileDownloadApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FileDownloadApiFactory : Function2<Scope, ParametersHolder, FileDownloadApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FileDownloadApi = (scope.get(Retrofit::class, null, FileDownloadUrlProvider) as Retrofit).create(FileDownloadApi::class.java)
}
