/*
 * Declares suspending calls for video details, favourites, and recipe lists or search, each
 * answering with a Resource through its Continuation. The default methods add no logic. Each one
 * forwards its arguments and the same continuation to a single abstract call, so a recipe name and
 * its counterpart always give the same result.
 */
package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.VideoPreviewItemModel;
import app.challenge.model.VideoDetailModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DocumentApi {

    Object getVideoDetail(int id, Continuation<? super Resource<VideoDetailModel>> continuation);

    Object setFavorite(int id, Continuation<? super Resource<Unit>> continuation);

    Object getRecipes(Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation);

    Object searchRecipes(String query, Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation);

    Object removeFavorite(int id, Continuation<? super Resource<Unit>> continuation);

    // The names the recipe delegates use.

    /** The recipe with its video (getVideoDetail). */
    default Object fetchRecipe(int id, Continuation<? super Resource<VideoDetailModel>> continuation) {
        // Handing over the caller's continuation unchanged means the return may be the result or a
        // suspension marker, exactly as getVideoDetail returns it.
        return getVideoDetail(id, continuation);
    }

    /** Adds the recipe to the favourites (setFavorite). */
    default Object addRecipeToFavorites(int id, Continuation<? super Resource<Unit>> continuation) {
        return setFavorite(id, continuation);
    }

    /** The favourite recipes (getRecipes). */
    default Object fetchRecipes(Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation) {
        return getRecipes(continuation);
    }

    /** Removes the recipe from the favourites (removeFavorite). */
    default Object removeRecipeFromFavorites(int id, Continuation<? super Resource<Unit>> continuation) {
        return removeFavorite(id, continuation);
    }
}
