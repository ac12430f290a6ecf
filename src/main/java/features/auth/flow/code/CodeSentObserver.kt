/*
 * Reports a code send result on the code screen: an error goes to UiUtils.showAuthCodeError, any
 * other result with non-null data shows the code-sent success snackbar, and a result without data
 * shows nothing.
 */
package features.auth.flow.code

import app.core.util.data
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R

class CodeSentObserver(private val activity: AuthCodeActivity) : Observer<Resource<Unit>> {

    override fun onChanged(result: Resource<Unit>) {
        when(result){
            is Resource.Error -> UiUtils.showAuthCodeError(activity, result.exception, activity.getBinding().root)
            else -> if(result.data != null){
                UiUtils.showSuccessSnackbar(activity.getBinding().root, activity.getString(R.string.change_email_code_sent))
            }
        }
    }

}
