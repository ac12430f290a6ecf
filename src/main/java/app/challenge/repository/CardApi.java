/*
 * Declares card calls keyed by an int id, plus one challenge query. Each takes a trailing
 * Continuation and returns Object, the Kotlin suspend convention in which the return is either the
 * result or a suspension marker.
 */
package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.ChallengeInfoModel;
import app.challenge.model.ChallengeListModel;
import app.challenge.model.ChallengeStatus;
import app.challenge.model.MetricValues;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardApi {

    /**
     * Card operations that return nothing useful yield Resource<Unit>, so success or failure is
     * carried by the wrapper.
     */
    Object blockCard(int
                             id, Continuation<? super Resource<Unit>> continuation);

    /**
     * The image goes as a raw byte array alongside the card id.
     */
    Object uploadCardImage(int
                                   id, byte[] image, Continuation<? super Resource<Unit>> continuation);

    Object fetchCardStatus(int
                                   id, Continuation<? super Resource<ChallengeInfoModel>> continuation);

    /**
     * The limit comes boxed as Integer inside Resource.
     */
    Object fetchCardLimit(int
                                   id, Continuation<? super Resource<Integer>> continuation);

    /**
     * Unlike the card calls, this takes a nullable boxed Long id and an array of statuses, and
     * yields a read-only wildcard list.
     */
    Object getChallenges(Long id, ChallengeStatus[] statuses, Continuation<? super Resource<? extends List<ChallengeListModel>>> continuation);

    Object unblockCard(int
                               id, Continuation<? super Resource<Unit>> continuation);

    Object updateMetrics(int
                                 id, MetricValues metricValues, Continuation<? super Resource<Unit>> continuation);

    Object closeCard(int
                             id, Continuation<? super Resource<Unit>> continuation);
}
