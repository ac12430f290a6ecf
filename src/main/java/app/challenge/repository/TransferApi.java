/*
 * Declares suspending reward calls, each answering with a Resource: challenge summaries,
 * participants, leaderboard, and joining a challenge.
 */
package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.RewardChallengeModel;
import app.challenge.model.RewardGeneralModel;
import app.challenge.model.RewardTopUserModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TransferApi {

    /**
     * The id is a boxed Long and may be null; the summaries come back as a read-only wildcard
     * list.
     */
    Object getChallengeSummaries(Long id, Continuation<? super Resource<? extends List<RewardChallengeModel>>> continuation);

    Object getParticipants(Continuation<? super Resource<? extends List<RewardGeneralModel>>> continuation);

    Object getLeaderboard(Continuation<? super Resource<RewardTopUserModel>> continuation);

    Object joinChallenge(Continuation<? super Resource<Unit>> continuation);
}
