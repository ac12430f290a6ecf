/*
 * Adapts a download data source to the file-download interface, returning a cold flow that builds
 * a FileDownloader and runs its download only when collected.
 */
package app.data.repository

import app.challenge.model.Resource
import app.challenge.repository.FileDownloadApi
import app.data.api.DownloadFileRepository
import app.data.api.FileDownloader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

internal class DownloadFileRepositoryImpl(
    private val downloadFileNetDataSource: DownloadFileRepository
) : FileDownloadApi {
    override fun downloadFile(fileUrl: String, destination: File, filename: String): Flow<Resource<File>> {
        // The builder body runs on each collection, so every collector gets a fresh
        // FileDownloader.
        return flow { FileDownloader(downloadFileNetDataSource, fileUrl, destination, filename).run { download() } }
    }
}
