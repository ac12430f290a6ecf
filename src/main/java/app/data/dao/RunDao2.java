package app.data.dao;

import app.db.entity.UserEntity;
import app.db.entity.UserGeneralInfoEntity;
import app.db.entity.UserPhysicalInfoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style access to user and run related entities and their fields.
 */
public interface RunDao2 {
	Object getCount(Continuation<? super Integer> cont);

	Object getUrl(Continuation<? super String> cont);

	Object getToken(Continuation<? super String> cont);

	Object getEmail(Continuation<? super String> cont);

	Object getRun(Continuation<? super UserGeneralInfoEntity> cont);

	Object insertRun(UserEntity entity, Continuation<? super Unit> cont);

	/**
	 * Updates several fields in one call; hasChallenges is boxed and may be null.
	 */
	Object updateRun(String token, String url, String email, Boolean hasChallenges, Continuation<? super Unit> cont);

	Object getSettings(Continuation<? super UserPhysicalInfoEntity> cont);

	/**
	 * Writes five integer values in one update.
	 */
	Object updateProgress(int timeSpeed, int distanceLength, int height, int mass, int age, Continuation<? super Unit> cont);
}
