/*
 * Declares two suspending training-plan calls: one lists the plans, and the other marks a plan
 * passed by int id with a Resource<Unit> outcome.
 */
package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.TrainingPlanModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationApi {

    Object getTrainingPlans(Continuation<? super Resource<? extends List<TrainingPlanModel>>> continuation);

    Object markPassed(int id, Continuation<? super Resource<Unit>> continuation);
}
