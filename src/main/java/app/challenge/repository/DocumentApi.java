package app.challenge.repository;

import java.util.List;

import app.challenge.model.ApiResult;
import app.challenge.model.RecipeSummary;
import app.challenge.model.VideoDetailModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Favorites are set and removed by the same int id used for video details.
 */
public interface DocumentApi {

    Object getVideoDetail(int id, Continuation<? super ApiResult<VideoDetailModel>> continuation);

    Object setFavorite(int id, Continuation<? super ApiResult<Unit>> continuation);

    Object getRecipes(Continuation<? super ApiResult<? extends List<RecipeSummary>>> continuation);

    Object searchRecipes(String query, Continuation<? super ApiResult<? extends List<RecipeSummary>>> continuation);

    Object removeFavorite(int id, Continuation<? super ApiResult<Unit>> continuation);
}
