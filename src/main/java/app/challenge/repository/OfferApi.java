/*
 * The email check suspends and returns a Resource, while register returns a Flow of Kotlin Result
 * that callers collect to learn success or failure.
 */
package app.challenge.repository;

import app.account.request.EmailExistResponseModel;
import app.account.request.RegisterRequestModel;
import app.challenge.model.Resource;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface OfferApi {

    Object checkEmailExists(String email, Continuation<? super Resource<EmailExistResponseModel>> continuation);

    Flow<Result<Unit>> register(RegisterRequestModel registerRequestModel);
}
