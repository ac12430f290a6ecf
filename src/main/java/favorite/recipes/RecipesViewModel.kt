/*
 * Loads favorite recipes off the main thread and exposes them as read-only LiveData. loadFavorites
 * runs on the IO dispatcher in viewModelScope and fetches favorites from the interactor's
 * repository. It maps a successful result to preview items and posts the list, or null on failure
 * or empty data.
 */
package favorite.recipes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.challenge.usecase.TrainingRecipes
import app.common.flatMapSuccess
import app.common.mapToVideoPreviewItemUI
import app.ui.model.VideoPreviewItemUI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RecipesViewModel(private val interactor: TrainingRecipes) : ViewModel() {

    private val mutableFavorites = MutableLiveData<List<VideoPreviewItemUI>>()

    val favorites: LiveData<List<VideoPreviewItemUI>> = mutableFavorites

    fun loadFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.repository
                .getFavorites()
                .flatMapSuccess { it?.mapToVideoPreviewItemUI() }
                .getOrNull()
                .run(mutableFavorites::postValue)
        }
    }
}
