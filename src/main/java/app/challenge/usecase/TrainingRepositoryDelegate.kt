/*
 * Implements NotificationApi and FileDownloadApi on one object. Training-plan calls go to training
 * and file downloads go to download, with no state or extra logic between them.
 */
package app.challenge.usecase

import app.challenge.model.Resource
import app.challenge.model.TrainingPlanModel
import app.challenge.repository.FileDownloadApi
import app.challenge.repository.NotificationApi
import app.challenge.repository.SessionApi
import app.challenge.repository.TransferApi
import kotlinx.coroutines.flow.Flow
import java.io.File

class TrainingRepositoryDelegate(
    val training: NotificationApi,
    val download: FileDownloadApi,
    val profile: SessionApi,
    val reward: TransferApi,
) : NotificationApi, FileDownloadApi {

    override suspend fun getTrainingPlans(): Resource<List<TrainingPlanModel>> = training.getTrainingPlans()

    override suspend fun markPassed(id: Int): Resource<Unit> = training.markPassed(id)

    /**
     * Returns download's Flow as it is, without suspending. This call does no I/O itself, and
     * progress, the resulting File or a failure arrive only through the Flow's Resource values.
     */
    override fun downloadFile(fileUrl: String, destination: File, filename: String): Flow<Resource<File>> =
        download.downloadFile(fileUrl, destination, filename)
}
