/*
 * Declares reads and writes on run progress rows. Methods that take a Continuation return Object
 * so a caller can suspend for one result. observeAll and observeActiveRunId return Flows instead
 * of single values.
 */
package app.data.dao;

import app.db.entity.RunProgressEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RunProgressDao {
	Object deleteAll(Continuation<? super Unit> cont);

	Flow<RunProgressEntity> observeAll();

	Object getActiveRunId(Continuation<? super Integer> cont);

	Object resetAll(Continuation<? super Unit> cont);

	Object resetRunIds(Continuation<? super Unit> cont);

	Flow<Integer> observeActiveRunId();

	Object insert(RunProgressEntity runProgress, Continuation<? super Unit> cont);

	Object resetByRunId(int runId, Continuation<? super Unit> cont);

	Object resetStatuses(Continuation<? super Unit> cont);
}
