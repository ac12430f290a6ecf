/*
 * Runs a recipe search on the IO dispatcher and publishes the outcome as a Resource of preview
 * items. search writes into a private MutableLiveData that results exposes read-only to observers.
 */
package app.recipes.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.RecipesRepositoryDelegate
import app.common.flatMapSuccess
import app.common.mapToVideoPreviewItemUI
import app.ui.model.VideoPreviewItemUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecipeSearchViewModel(val recipesInteractor: RecipesRepositoryDelegate) : ViewModel() {

    private val mutableResults = MutableLiveData<Resource<List<VideoPreviewItemUI>>>()

    fun search(query: String) {
        // Tied to viewModelScope, so the search is cancelled when the ViewModel is cleared; if
        // searches overlap, each one posts, and the last to finish is what observers keep.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used rather than setValue because this coroutine runs off the main
            // thread; on success, null items give a null payload instead of an empty list.
            mutableResults.postValue(
                recipesInteractor
                    .searchRecipes(query)
                    .flatMapSuccess { items ->
                        items?.mapToVideoPreviewItemUI()
                    }
            )
        }
    }

    var results: LiveData<Resource<List<VideoPreviewItemUI>>> = mutableResults
}
