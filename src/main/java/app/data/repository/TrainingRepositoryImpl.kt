/*
 * Supplies training videos to LoanApi callers. Each method reads a cached access token from
 * ReviewSource and calls TrainingsApiHolder inside safeApiCall; reads then convert a successful
 * payload with shared mapping helpers through flatMapSuccess. Both list methods use the preview
 * mapping, the detail method uses the single-item mapping, and the favorite methods return the
 * call's Resource<Unit> unchanged. No state is held beyond the two injected sources.
 */
package app.data.repository

import app.challenge.model.RecipeSummary
import app.challenge.model.Resource
import app.challenge.model.VideoDetailModel
import app.challenge.repository.LoanApi
import app.common.flatMapSuccess
import app.common.mapToVideoItem
import app.common.mapToVideoPreviewItemModel
import app.common.safeApiCall
import app.data.api.TrainingsApiHolder
import app.review.repository.ReviewSource

class TrainingRepositoryImpl(
    private val trainingsDataSource: TrainingsApiHolder,
    private val tokenManager: ReviewSource
) : LoanApi {

    override suspend fun getRecipes(): Resource<List<RecipeSummary>?> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingsDataSource.fetchTrainings(accessToken)
        }.flatMapSuccess { trainings ->
            trainings?.mapToVideoPreviewItemModel()
        }
    }

    /**
     * planId is passed through unchanged as the plan filter; results map as in getRecipes, and a
     * null list stays null.
     */
    override suspend fun searchRecipes(planId: String): Resource<List<RecipeSummary>?> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingsDataSource.fetchTrainingsForPlan(accessToken, planId)
        }.flatMapSuccess { trainings ->
            trainings?.mapToVideoPreviewItemModel()
        }
    }

    /**
     * A null training in a successful result maps to null rather than turning into a failure.
     */
    override suspend fun getVideoDetail(id: Int): Resource<VideoDetailModel?> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingsDataSource.fetchTrainingById(accessToken, id)
        }.flatMapSuccess { training ->
            training?.mapToVideoItem()
        }
    }

    override suspend fun removeFavorite(id: Int): Resource<Unit> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingsDataSource.deleteTrainingFromFavorites(accessToken, id)
        }
    }

    override suspend fun setFavorite(id: Int): Resource<Unit> {
        val accessToken = tokenManager.getCache()
        return safeApiCall {
            trainingsDataSource.addTrainingToFavorites(accessToken, id)
        }
    }
}
