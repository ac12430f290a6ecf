package features.auth.flow.code

import androidx.lifecycle.MutableLiveData

class RequestCodeLambda(private val liveData: MutableLiveData<Long>, private val viewModel: AuthCodeViewModel, private val code: String) {

    suspend operator fun invoke() {
        // Posts rather than sets, so this may run off the main thread; a null code is passed on as
        // text.
        liveData.postValue(viewModel.interactor.codeRepository.confirm(code, viewModel.code.toString()))
    }

}
