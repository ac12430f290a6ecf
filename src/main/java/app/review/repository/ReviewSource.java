/*
 * Extends TokenCalls with contract methods for a review data source: string lookups, a mutable
 * string cache, setting writes and a Boolean state listener. It also declares a submission that
 * receives a function producing a token Flow and returns a Flow of Unit results.
 */
package app.review.repository;

import app.account.net.TokenNet;
import app.challenge.model.Resource;

import java.util.HashMap;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public interface ReviewSource extends TokenCalls {
	String getLocale();

	HashMap<String, String> getCache();

	String getUserId();

	Flow<Result<Unit>> submitReview(Function0<? extends Flow<Result<TokenNet>>> script);

	void clearCache();

	void saveSetting(String key, String value);

	void setOnStateChanged(Function1<? super Boolean, Unit> listener);
}
