/*
 * When invoked with true, uploads the held image URI through the owner fragment's view model; the
 * owner's presenter is dismissed in either case.
 */
package app.run.progress

import android.net.Uri

class ImageUploadLambda(val owner: RunningUriObserver<*>, val imageUri: Uri) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val fragment = owner.fragment
            fragment.viewModel.uploadImage(imageUri)
        }
        owner.presenter.dismiss()
    }
}
