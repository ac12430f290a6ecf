/*
 * Declares one suspending call that loads the onboarding pages as a list wrapped in Resource.
 */
package app.challenge.repository;

import java.util.List;

import app.challenge.model.OnBoardingPageModel;
import app.challenge.model.Resource;

import kotlin.coroutines.Continuation;

public interface AccountListApi {

    Object getOnBoardingItems(Continuation<? super Resource<? extends List<OnBoardingPageModel>>> continuation);
}
