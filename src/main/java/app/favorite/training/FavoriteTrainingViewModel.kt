package app.favorite.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.challenge.usecase.TrainingRecipes
import app.ui.model.VideoPreviewItemUI

/**
 * Holds the favourite-training preview list, which the fragment writes through mutableFavorites
 * and observes through favorites.
 */
class FavoriteTrainingViewModel(
    val interactor: TrainingRecipes
) :
    ViewModel() {

    val mutableFavorites = MutableLiveData<List<VideoPreviewItemUI>>()
    /**
     * The same LiveData object, exposed as read-only for observers.
     */
    val favorites: LiveData<List<VideoPreviewItemUI>> = mutableFavorites
}
