/*
 * Streams a file fetched by key into directory/fileName, emitting a progress percentage after each
 * 4 KB chunk, then Success with the file, or Error on a null response or any exception. download
 * extends FlowCollector, so it must run where a collector is in scope, such as a flow builder.
 */
package app.data.api

import app.challenge.error.NetworkException
import app.challenge.model.Resource
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.FlowCollector

class FileDownloader constructor(
    private val repository: DownloadFileRepository,
    private val key: String,
    private val directory: File,
    private val fileName: String
) {
    suspend fun FlowCollector<Resource<File>>.download() {
        val file = File(directory, fileName)
        val response = repository.downloadFileApi.downloadFile(key)
        return if (response != null) {
            val total = response.contentLength().toDouble()
            val input = response.byteStream()
            var output: OutputStream? = null
            try {
                output = FileOutputStream(file)
                val buffer = ByteArray(4 * 1024)
                var read: Int
                var progress = 0
                // Reports the percentage of the content length after every chunk written
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                    progress += read
                    // Because total is a Double, the division keeps its fraction: 8192 of 16384
                    // bytes gives 0.5, times 100, so 50 is emitted.
                    val newProgress = ((progress / total) * 100).toInt()
                    emit(Resource.Progress(newProgress))
                }
                output.flush()
                emit(Resource.Success(file))

            } catch (e: Exception) {
                // Any failure while opening, writing or flushing becomes a generic
                // NetworkException, and the caught exception is dropped.
                emit(Resource.Error(NetworkException()))

            } finally {
                // This runs on success and failure alike; output stays null if FileOutputStream
                // threw.
                input.close()
                output?.close()
            }
        } else emit(Resource.Error(NetworkException()))
    }
}
