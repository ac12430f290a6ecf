package app.challenge.repository;

import java.util.List;

import app.challenge.model.ApiResult;
import app.challenge.model.OnBoardingItem;

import kotlin.coroutines.Continuation;

/**
 * The list type is a wildcard, so callers can only read items from it.
 */
public interface AccountListApi {

    Object getOnBoardingItems(Continuation<? super ApiResult<? extends List<OnBoardingItem>>> continuation);
}
