/*
 * Sends an add-to-favorites request for one video and reports the outcome through the host's
 * LiveData.
 */
package app.video

import app.challenge.model.Resource
import e.a.e.kind.TrainingMode

internal class FavoriteStateLambda(
    private val host: FavoriteHost,
    private val type: TrainingMode,
    private val videoId: Int
) {
    suspend operator fun invoke() {
        // Only TRAINING uses the trainings repository; any other mode is treated as a recipe.
        val stateFavorite = if (type != TrainingMode.TRAINING) {
            host.repository.addRecipeToFavorites(videoId)

        } else {
            host.repository.trainings.addToFavorites(videoId)
        }

        // Any non-Error resource counts as success; an Error posts its exception to stateData
        // instead.
        if (stateFavorite !is Resource.Error) {
            host.resultData.postValue(Result.success(true))
        } else {
            host.stateData.postValue(stateFavorite.exception)
        }
    }
}
