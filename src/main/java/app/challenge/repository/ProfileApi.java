package app.challenge.repository;

import app.challenge.model.ApiResult;
import app.challenge.model.ItemContainer;

import kotlin.coroutines.Continuation;

/**
 * The only call here suspends and wraps its container in ApiResult.
 */
public interface ProfileApi {

    Object getItemContainer(Continuation<? super ApiResult<ItemContainer>> continuation);
}
