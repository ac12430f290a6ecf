package app.challenge.repository;

import app.challenge.model.Resource;
import app.challenge.model.UserReviewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sending a review yields only success or failure through Resource<Unit>.
 */
public interface ReceiptApi {

    Object sendReview(UserReviewModel userReviewModel, Continuation<? super Resource<Unit>> continuation);
}
