/*
 * Declares sign-in operations: credential fetch, password and OAuth login, password restore, and a
 * synchronous enabled flag whose changes reach a listener.
 */
package app.challenge.repository;

import app.account.request.LoginRequestModel;
import app.account.request.OAuthLoginRequestModel;
import app.account.request.RestorePasswordRequestModel;
import app.challenge.model.Resource;
import app.challenge.model.SberCredentialsModel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Login methods return flows of Result, while the other calls suspend and return Resource.
 */
public interface PaymentApi {

    Object getCredentials(Continuation<? super Resource<SberCredentialsModel>> continuation);

    Flow<Result<Unit>> login(LoginRequestModel loginRequestModel);

    Flow<Result<Unit>> loginOAuth(OAuthLoginRequestModel oAuthLoginRequestModel);

    boolean isEnabled();

    /**
     * The listener is a Kotlin function taking the new Boolean. The setter returns void, so it
     * hands back nothing for removing the listener later.
     */
    void setEnabledListener(Function1<? super Boolean, Unit>
                                    listener);

    Object restorePassword(RestorePasswordRequestModel restorePasswordRequestModel, Continuation<? super Resource<Unit>> continuation);

    /** Whether a user is logged in (isEnabled). */
    default boolean isLoggedIn() {
        // Synchronous and free of a Continuation, so it can be called outside a coroutine; it
        // reports exactly what isEnabled returns.
        return isEnabled();
    }
}
