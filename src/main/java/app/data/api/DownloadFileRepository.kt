/*
 * Exposes the file download API for FileDownloader to call directly.
 */
package app.data.api

import app.network.api.FileDownloadApi

class DownloadFileRepository constructor(
    val downloadFileApi: FileDownloadApi
) {

}
