package app.challenge.repository;

import java.util.List;

import app.challenge.model.Resource;
import app.challenge.model.SpecialOfferModel;

import kotlin.coroutines.Continuation;

/**
 * Offers arrive as a read-only wildcard list inside Resource.
 */
public interface HistoryApi {

    Object getSpecialOffers(Continuation<? super Resource<? extends List<SpecialOfferModel>>> continuation);
}
