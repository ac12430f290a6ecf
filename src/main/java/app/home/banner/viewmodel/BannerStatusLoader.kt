/*
 * Posts the interactor's status to the given LiveData; postValue lets this run on a background
 * thread.
 */
package app.home.banner.viewmodel

import androidx.lifecycle.MutableLiveData

class BannerStatusLoader(
    private val liveData: MutableLiveData<Any?>,
    private val viewModel: BannerViewModel
) {

    suspend fun load(){
        val result = viewModel.interactor.getStatus()
        liveData.postValue(result)
    }
}
