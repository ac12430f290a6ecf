/*
 * Receives a photo step's success flag. On success it uploads the image URI through
 * UploadFromUriJob on the IO dispatcher and reinitialises the view model once the upload succeeds.
 * On failure it dismisses the host dialog.
 */
package app.challenge.info

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.details.viewmodel.UploadFromUriJob
import app.challenge.model.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ImageUploadCallback(
    private val host: PhotoResultCallback,
    private val imageUri: Uri
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            host.fragment.viewModel.apply {
                val state = MutableLiveData<Resource<*>>()
                viewModelScope.launch(Dispatchers.IO, block = UploadFromUriJob(state, this, imageUri))
                // The state is observed with the dialog's view lifecycle, so updates stop when
                // that view is destroyed; only Resource.Success calls initState.
                state.observe(host.dialog.viewLifecycleOwner) {
                    if (it is Resource.Success<*>)
                        initState()
                }
            }
        } else host.dialog.dismiss()
    }
}
