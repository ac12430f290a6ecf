package app.challenge.repository;

import app.challenge.model.ApiResult;

import kotlin.coroutines.Continuation;

/**
 * Callers learn whether the code matched through the Boolean inside the result.
 */
public interface SmsApi {

    Object verifySmsCode(String phone, String code, Continuation<? super ApiResult<Boolean>> continuation);
}
