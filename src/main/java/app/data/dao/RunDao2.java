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

	Object getListOptions(Continuation<? super String> cont);

	Object getRace(Continuation<? super String> cont);

	Object getRiderId(Continuation<? super String> cont);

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

	// The names the profile repository reads the user by.

	/** The user's weight (getCount). */
	default Object getAge(Continuation<? super Integer> cont) {
		return getCount(cont);
	}

	/** The user's training plan (getListOptions). */
	default Object getUserId(Continuation<? super String> cont) {
		return getListOptions(cont);
	}

	/** The user's email (getRace). */
	default Object getName(Continuation<? super String> cont) {
		return getRace(cont);
	}

	/** The user's avatar (getRiderId). */
	default Object getEmail(Continuation<? super String> cont) {
		return getRiderId(cont);
	}

	/** The general part of the user (getRun). */
	default Object getGeneralInfo(Continuation<? super UserGeneralInfoEntity> cont) {
		return getRun(cont);
	}

	/** The physical part of the user (getSettings). */
	default Object getPhysicalInfo(Continuation<? super UserPhysicalInfoEntity> cont) {
		return getSettings(cont);
	}

	/** Writes email, name, phone and the employee flag (updateRun). */
	default Object updateGeneralInfo(String email, String name, String phone, Boolean employee, Continuation<? super Unit> cont) {
		return updateRun(email, name, phone, employee, cont);
	}
}
