package app.data.dao;

import app.db.entity.RateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the RateEntity table through suspend-style methods that take a Continuation.
 */
public interface RateDao {
	Object getLastTime(Continuation<? super Long> cont);

	Object insert(RateEntity entity, Continuation<? super Unit> cont);

	Object hasReview(Continuation<? super Boolean> cont);

	/** The time the rate prompt was last recorded, or null (getLastTime). */
	default Object getLastRateTime(Continuation<? super Long> cont) {
		return getLastTime(cont);
	}

	/** Whether the user has sent a review (hasReview). */
	default Object isRated(Continuation<? super Boolean> cont) {
		return hasReview(cont);
	}
}
