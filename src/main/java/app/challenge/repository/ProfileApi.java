package app.challenge.repository;

import app.challenge.model.MarathonInfoModel;
import app.challenge.model.Resource;

import kotlin.coroutines.Continuation;

/**
 * The only call here suspends and wraps its container in Resource.
 */
public interface ProfileApi {

    Object getItemContainer(Continuation<? super Resource<MarathonInfoModel>> continuation);
}
