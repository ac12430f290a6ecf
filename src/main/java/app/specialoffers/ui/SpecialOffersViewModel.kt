/*
 * Fetches special offers once, from init, on the IO dispatcher, turns each into a SpecialOfferUI
 * from its id, preview and url, and publishes the Resource through offers.
 */
package app.specialoffers.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.SpecialOffersRepositoryDelegate
import app.common.flatMapSuccess
import app.ui.model.SpecialOfferUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpecialOffersViewModel(val specialOffersInteractor: SpecialOffersRepositoryDelegate) :
    ViewModel() {

    private val mutableOffers = MutableLiveData<Resource<List<SpecialOfferUI>>>()
    val offers: LiveData<Resource<List<SpecialOfferUI>>> = mutableOffers

    init {
        // Starting in init means offers holds no value until this posts; viewModelScope cancels
        // the fetch if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue because this runs off the main thread; a null success list maps to null
            // rather than an empty list.
            mutableOffers.postValue(
                specialOffersInteractor.offers
                    .fetchSpecialOffers()
                    .flatMapSuccess { offers ->
                        offers?.map { SpecialOfferUI(it.id, it.preview, it.url) }
                    }
            )
        }
    }
}
