/*
 * Downloads a url into a directory under a file name, emitting Resource-wrapped File values.
 */
package app.challenge.repository;

import java.io.File;

import app.challenge.model.Resource;
import kotlinx.coroutines.flow.Flow;

public interface FileDownloadApi {

    Flow<Resource<File>> downloadFile(String url, File directory, String fileName);
}
