/*
 * Suspends to check an SMS code for a phone, answering with Resource<Boolean>.
 */
package app.challenge.repository;

import app.challenge.model.Resource;

import kotlin.coroutines.Continuation;

public interface SmsApi {

    Object verifySmsCode(String phone, String code, Continuation<? super Resource<Boolean>> continuation);
}
