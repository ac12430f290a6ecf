/*
 * Any class that exposes these three properties can act as the host; the interface holds no state
 * of its own, and callers read and write these properties directly.
 */
package app.video

import androidx.lifecycle.MutableLiveData
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate

/**
 * What FavoriteStateLambda needs to add a favorite: the repository, and where to post the result
 * or the error.
 */
interface FavoriteHost {
    val repository: TrainingsRecipesRepositoryDelegate
    val resultData: MutableLiveData<Result<Boolean>>
    val stateData: MutableLiveData<Exception>
}
