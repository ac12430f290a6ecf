package app.challenge.repository;

import java.io.File;

import app.challenge.model.ApiResult;

/**
 * Returns a flow rather than suspending, so the caller collects it to get the downloaded file.
 */
public interface FileDownloadApi {

    a0.a.k2.d<ApiResult<File>> download(String url, File directory, String fileName);
}
