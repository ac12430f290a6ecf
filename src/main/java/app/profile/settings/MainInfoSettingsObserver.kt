/*
 * Fills the main profile settings form from a loaded user resource. On error it hides the progress
 * bar, reports the exception and leaves the screen. On success it fills the name, email, phone and
 * employee fields and copies the email and phone into the view model. Finally it refreshes the
 * save button state.
 */
package app.profile.settings

import app.core.util.data
import android.view.View
import app.challenge.model.Resource
import app.core.util.UiUtils
import app.ui.model.UserGeneralUI
import core.callback.LoadCallback
import ru.melrano.profile.settings.ProfileMainInfoSettingsFragment

class MainInfoSettingsObserver<T>(private val fragment: ProfileMainInfoSettingsFragment) : LoadCallback<T> {
    override fun onChanged(it: T) {
        when (val resource = it as Resource<*>) {
            is Resource.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                // If the fragment has no activity, the error is neither shown nor followed by the
                // back press.
                fragment.activity?.let { UiUtils.handleActivityError(it, resource.exception, fragment.binding.root) }
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The same cast is repeated at each use. A null resource.data leaves the fields
                // empty and the employee check box unchecked.
                fragment.binding.secondField.setText((resource.data as UserGeneralUI?)?.name)
                fragment.binding.firstField.setText((resource.data as UserGeneralUI?)?.email)
                if ((resource.data as UserGeneralUI?)?.email.isNullOrEmpty().not()) {
                    // Only a non-empty email overwrites the view model's firstName, so a missing
                    // value keeps whatever was there before.
                    fragment.viewModel.firstName = (resource.data as UserGeneralUI?)?.email!!
                }
                if ((resource.data as UserGeneralUI?)?.phone.isNullOrEmpty().not()) {
                    // The phone is copied into lastName under the same non-empty rule.
                    fragment.viewModel.lastName = (resource.data as UserGeneralUI?)?.phone!!
                }
                // Null data or a null employee flag leaves the box unchecked.
                fragment.binding.checkBox.isChecked = (resource.data as UserGeneralUI?)?.employee == true
                fragment.binding.thirdField.setText((resource.data as UserGeneralUI?)?.phone)
                fragment.binding.progressBar.visibility = View.GONE
                // Called last, so the button state sees the fields and view model values already
                // filled.
                fragment.updateSaveButtonState()
            }
        }
    }
}
