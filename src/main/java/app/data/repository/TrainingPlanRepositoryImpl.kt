/*
 * Serves training plans to NotificationApi callers. Each method reads a cached access token from
 * ReviewSource and passes it to TrainingPlanApiHolder inside safeApiCall, and reads reshape a
 * successful payload through flatMapSuccess. The token is read again on every call, so nothing is
 * kept between calls.
 */
package app.data.repository

import app.challenge.model.Resource
import app.challenge.model.TrainingPlanModel
import app.challenge.repository.NotificationApi
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.data.api.TrainingPlanApiHolder
import app.review.repository.ReviewSource

class TrainingPlanRepositoryImpl(
    private val tokenManager: ReviewSource,
    private val trainingPlanNetDataSource: TrainingPlanApiHolder
) : NotificationApi {

    /**
     * Null entries in the fetched list are dropped, and each remaining item is copied field by
     * field into a new TrainingPlanModel; a null list stays null.
     */
    override suspend fun getTrainingPlans(): Resource<List<TrainingPlanModel>?> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingPlanNetDataSource.fetchTrainingPlans(accessToken)
        }.flatMapSuccess { training ->
            training?.filterNotNull()?.map { trainingPlanModel ->
                TrainingPlanModel(
                    id = trainingPlanModel.id,
                    banner = trainingPlanModel.banner,
                    file = trainingPlanModel.file,
                    passed = trainingPlanModel.passed
                )
            }
        }
    }

    override suspend fun markPassed(id: Int): Resource<Unit> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingPlanNetDataSource.deleteTrainingPlan(accessToken,id)
        }
    }
}
