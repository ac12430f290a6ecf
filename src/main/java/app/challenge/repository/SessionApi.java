/*
 * Declares the session and profile contract: stored id and tokens, login and pin state, user fetch
 * and save, confirmation, logout, unlinking, and profile edits. Two result styles coexist. Most
 * calls suspend and deliver a Resource through the Continuation. Password change, general and
 * physical info updates, and avatar upload instead return a Flow of Kotlin Result that callers
 * collect.
 */
package app.challenge.repository;

import app.account.request.ConfirmationRequestModel;
import app.account.request.UserPassRequestModel;
import app.challenge.model.Resource;
import app.challenge.model.UserGeneralInfoModel;
import app.challenge.model.UserModel;
import app.challenge.model.UserPhysicalInfoModel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Token and id getters suspend and return plain values, not Resource, so they report no network
 * failure.
 */
public interface SessionApi {

    Object getUserId(Continuation<? super Integer> continuation);

    Object getAccessToken(Continuation<? super String> continuation);

    Object getRefreshToken(Continuation<? super String> continuation);

    Object getSessionKey(Continuation<? super String> continuation);

    Object sendConfirmation(ConfirmationRequestModel confirmationRequestModel, Continuation<? super Resource<Unit>> continuation);

    Object getUser(Continuation<? super Resource<UserModel>> continuation);

    Object logout(Continuation<? super Resource<Unit>> continuation);

    /**
     * saveUser returns Unit, not Resource, so no failure is reported to the caller.
     */
    Object saveUser(UserModel userModel, Continuation<? super Unit> continuation);

    /**
     * Yields a plain Boolean through the continuation, so callers get no Resource-style error for
     * this check.
     */
    Object isLoggedIn(Continuation<? super Boolean> continuation);

    Object clearSession(Continuation<? super Unit> continuation);

    /**
     * Each emitted Result carries either success or the failure of the password change.
     */
    Flow<Result<Unit>> changePassword(UserPassRequestModel userPassRequestModel);

    Object unlinkAccount(Continuation<? super Resource<Unit>> continuation);

    Object getAccountStatus(Continuation<? super Resource<UserPhysicalInfoModel>> continuation);

    Object getGeneralInfo(Continuation<? super Resource<UserGeneralInfoModel>> continuation);

    Flow<Result<Unit>> updateGeneralInfo(UserGeneralInfoModel userGeneralInfoModel);

    /**
     * The avatar goes in as a raw byte array.
     */
    Flow<Result<Unit>> uploadAvatar(byte[] image);

    Object hasPinCode(Continuation<? super Boolean> continuation);

    /**
     * Pin code setting goes through Resource, while hasPinCode returns a plain Boolean.
     */
    Object setPinCode(String pinCode, Continuation<? super Resource<Unit>> continuation);

    /**
     * Takes no arguments beyond the continuation; the outcome is only success or failure in
     * Resource<Unit>.
     */
    Object resetPinCode(Continuation<? super Resource<Unit>> continuation);

    Flow<Result<Unit>> updatePhysicalInfo(UserPhysicalInfoModel userPhysicalInfoModel);
}
