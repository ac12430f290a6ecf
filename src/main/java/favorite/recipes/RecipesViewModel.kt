package favorite.recipes

import a0.a.q0
import androidx.lifecycle.LiveData
import app.challenge.usecase.TrainingRecipes
import app.common.flatMapSuccess
import app.common.mapToVideoPreviewItemUI
import app.ui.model.VideoPreviewItemUI
import c0.q.g0_2
import c0.q.s0

internal class RecipesViewModel(private val interactor: TrainingRecipes) : s0() {

    private val mutableFavorites = g0_2<List<VideoPreviewItemUI>>()

    val favorites: LiveData<List<VideoPreviewItemUI>> = mutableFavorites

    fun loadFavorites() {
        // Runs the repository call in the view model's scope, so it is tied to that scope's
        // lifetime.
        f.a.a.a.b.N(c0.i.b.f_2.x(this), q0.b_3, null, {
            interactor.repository
                .getFavorites()
                .flatMapSuccess { it?.mapToVideoPreviewItemUI() }
                .getOrNull()
                .run(mutableFavorites::j)
        }, 2, null)
    }
}
