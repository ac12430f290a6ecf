/*
 * Handles the boolean result of saving an image: on success it asks the route view model to delete
 * that image, and on failure it dismisses the presenter.
 */
package app.run.finish

import android.net.Uri

class ImageSaveCallback(
    val observer: FinishRunUriObserver<*>,
    private val imageUri: Uri
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            val routeViewModel = observer.fragment.routeViewModel()
            val deleteRequest = routeViewModel.deleteImage(imageUri)
            // The delete request is observed for the presenter's view lifecycle.
            deleteRequest.observe(
                observer.presenter.viewLifecycleOwner,
                FinishRunObserver<Any?>(this),
            )
        } else {
            observer.presenter.dismiss()
        }
    }
}
