/*
 * Reacts to the result of requesting an email change code: an error resource is shown as a login
 * error, and any other resource carrying data shows a success snackbar.
 */
package app.profile.settings

import app.core.util.throwable
import app.core.util.data
import app.core.util.UiUtils
import app.challenge.model.Resource
import core.callback.LoadCallback
import ru.melrano.green_marathon.R
import ru.melrano.profile.settings.ProfileEmailChangeConfirmActivity

class EmailChangeResultObserver<T>(private val activity: ProfileEmailChangeConfirmActivity) : LoadCallback<T> {
    override fun onChanged(it: T) {
        when (val resource = it as Resource<*>) {
            is Resource.Error -> UiUtils.showLoginError(activity, resource.throwable, activity.binding.root)
            else -> {
                // A non-error resource whose data is null shows nothing.
                if (resource.data != null) UiUtils.showSuccessSnackbar(activity.binding.root, activity.getString(R.string.change_email_code_sent))
            }
        }
    }
}
