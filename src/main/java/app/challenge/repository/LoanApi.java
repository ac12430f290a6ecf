package app.challenge.repository;

import java.util.List;

import app.challenge.model.ApiResult;
import app.challenge.model.RecipeSummary;
import app.challenge.model.VideoDetailModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same recipe and favorite calls as DocumentApi, with the same parameters.
 */
public interface LoanApi {

    Object getRecipes(Continuation<? super ApiResult<? extends List<RecipeSummary>>> continuation);

    Object searchRecipes(String query, Continuation<? super ApiResult<? extends List<RecipeSummary>>> continuation);

    Object getVideoDetail(int id, Continuation<? super ApiResult<VideoDetailModel>> continuation);

    Object setFavorite(int id, Continuation<? super ApiResult<Unit>> continuation);

    Object removeFavorite(int id, Continuation<? super ApiResult<Unit>> continuation);
}
