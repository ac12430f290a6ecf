package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.VideoPreviewItemModel;
import app.challenge.model.VideoDetailModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same recipe and favorite calls as DocumentApi, with the same parameters.
 */
public interface LoanApi {

    Object getRecipes(Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation);

    Object searchRecipes(String query, Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation);

    Object getVideoDetail(int id, Continuation<? super Resource<VideoDetailModel>> continuation);

    Object setFavorite(int id, Continuation<? super Resource<Unit>> continuation);

    Object removeFavorite(int id, Continuation<? super Resource<Unit>> continuation);

    // The names the training delegates use.

    /** The favourite trainings (getRecipes). */
    default Object fetchTrainings(Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation) {
        return getRecipes(continuation);
    }

    /** The trainings found by name (searchRecipes). */
    default Object searchTrainings(String query, Continuation<? super Resource<? extends List<VideoPreviewItemModel>>> continuation) {
        return searchRecipes(query, continuation);
    }

    /** The training with its video (getVideoDetail). */
    default Object fetchTraining(int id, Continuation<? super Resource<VideoDetailModel>> continuation) {
        return getVideoDetail(id, continuation);
    }

    /** Adds the training to the favourites (setFavorite). */
    default Object addTrainingToFavorites(int id, Continuation<? super Resource<Unit>> continuation) {
        return setFavorite(id, continuation);
    }

    /** Removes the training from the favourites (removeFavorite). */
    default Object removeTrainingFromFavorites(int id, Continuation<? super Resource<Unit>> continuation) {
        return removeFavorite(id, continuation);
    }
}
