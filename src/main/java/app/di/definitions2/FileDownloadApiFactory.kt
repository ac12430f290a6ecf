package app.di.definitions2

import app.network.api.FileDownloadApi

object FileDownloadApiFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, FileDownloadApi> {
  /**
   * The FileDownloadUrlProvider parameters choose the base URL for this API's Retrofit.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): FileDownloadApi = (scope.a(j0.b0_2::class, null, FileDownloadUrlProvider) as j0.b0_2).b(FileDownloadApi::class.java)
}
