/*
 * Confirms the entered code, with the view model's stored code as the second argument, and uses
 * postValue because checkCode runs it on the IO dispatcher.
 */
package features.auth.flow.code

import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource

class RequestCodeLambda(private val liveData: MutableLiveData<Resource<Boolean>>, private val viewModel: AuthCodeViewModel, private val code: String) {

    suspend operator fun invoke() {
        liveData.postValue(viewModel.interactor.confirm(code, viewModel.code.toString()))
    }

}
