package app.challenge.repository;

import app.account.request.SupportRequestModel;
import app.challenge.model.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The request's outcome is only success or failure through Resource<Unit>.
 */
public interface ConfirmApi {

    Object sendSupportRequest(SupportRequestModel supportRequestModel, Continuation<? super Resource<Unit>> continuation);
}
