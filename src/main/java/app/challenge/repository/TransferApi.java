package app.challenge.repository;

import java.util.List;

import app.challenge.model.ApiResult;
import app.challenge.model.ChallengeLeaderboard;
import app.challenge.model.ChallengeSummary;
import app.challenge.model.ParticipantRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The summaries id is a boxed Long and may be null; the other calls take no id.
 */
public interface TransferApi {

    Object getChallengeSummaries(Long id, Continuation<? super ApiResult<? extends List<ChallengeSummary>>> continuation);

    Object getParticipants(Continuation<? super ApiResult<? extends List<ParticipantRecord>>> continuation);

    Object getLeaderboard(Continuation<? super ApiResult<ChallengeLeaderboard>> continuation);

    Object joinChallenge(Continuation<? super ApiResult<Unit>> continuation);
}
