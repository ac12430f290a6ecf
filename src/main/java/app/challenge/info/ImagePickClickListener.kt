/*
 * Handles taps on a challenge photo slot. When the slot already holds a photo, it opens
 * RunImageDialog. There, the share action downloads the image on the IO dispatcher, waits for its
 * content uri and starts a share chooser. The other action asks the fragment's view model for a
 * challenge URL and observes the reply with ImageResultObserver. When the slot is empty,
 * ProfilePicDialog offers a gallery pick, or a camera capture into a new temporary JPEG whose
 * FileProvider uri is stored in the fragment's pendingPhotoUri before the camera launches.
 */
package app.challenge.info

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.common.downloadImageToUri
import app.dialog.ProfilePicDialog
import app.dialog.RunImageDialog
import app.ui.model.ChallengePhotoUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.melrano.green_marathon.R
import java.io.File

class ImagePickClickListener(
    val image: ChallengePhotoUI?,
    val fragment: ChallengeRunFragment,
    val imageList: List<*>
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // A null image marks an empty slot, which chooses between viewing an existing photo and
        // adding a new one.
        if (image != null) {
            val runImageDialog = RunImageDialog()
            // The dialog receives the IS_IMAGE_ADDED flag as true because this branch only runs
            // when a photo exists.
            runImageDialog.arguments = bundleOf("IS_IMAGE_ADDED" to true)
            runImageDialog.imageUrl = image.photo
            // The callback gets true for the share action, which downloads and shares the file,
            // and false for the other action, which requests a challenge URL instead.
            runImageDialog.onActionCallback =
                { isChallengeShareAction ->
                    if (isChallengeShareAction) {
                        runImageDialog.dialog?.dismiss()
                        runImageDialog.imageUrl?.let { imageUrl ->
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                // The fragment may be detached by the time this coroutine runs,
                                // and requireContext below would throw without a context.
                                if (fragment.context == null) return@launch
                                // Download the image and wait for its content uri before sharing
                                val uri = async {
                                    val downloadedUri =
                                        downloadImageToUri(imageUrl, fragment.requireContext())
                                    // The view model state is refreshed after the download
                                    // finishes, whether or not it produced a uri.
                                    fragment.viewModel.refreshState()
                                    downloadedUri
                                }.await()
                                val shareIntent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    type = "image/jpeg"
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                }

                                fragment.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        fragment.getString(R.string.app_share)
                                    )
                                )
                            }
                            // This runs right after the coroutine is launched, not after sharing
                            // ends, because launch returns immediately.
                            fragment.viewModel.clearPendingShareImage()
                        }

                    } else {
                        // Results reach ImageResultObserver only while the dialog's view lifecycle
                        // is active.
                        fragment.viewModel.shareChallengeUrl(image.id)
                            .observe(
                                runImageDialog.viewLifecycleOwner,
                                ImageResultObserver(this@ImagePickClickListener)
                            )
                    }
                }

            runImageDialog.show(fragment.parentFragmentManager, "")
        } else {
            ProfilePicDialog().apply {
                uploadNewCallback = {
                    fragment.galleryLauncher?.launch("image/*")
                }

                removeCallback = {
                    run {
                        this.context?.let {
                            val imagesDir = File(it.cacheDir, "images")
                            if (!imagesDir.exists()) {
                                imagesDir.mkdir()
                            }
                            // The timestamp prefix plus the random suffix added by createTempFile
                            // keeps each capture file name distinct.
                            val imageFile = File.createTempFile(
                                "temp_challenge_image_" + System.currentTimeMillis(),
                                ".jpeg",
                                imagesDir
                            )
                            // The uri is kept on the fragment so the camera writes into this file
                            // and the fragment can later find it.
                            fragment.pendingPhotoUri = FileProvider.getUriForFile(
                                it,
                                getString(R.string.app_file_provider_path),
                                imageFile
                            )
                        }
                        // If the dialog has no context, the let block is skipped and the camera
                        // launches with whatever pendingPhotoUri held before.
                        fragment.cameraLauncher?.launch(
                            fragment.pendingPhotoUri
                        )
                    }
                }
                show(fragment.childFragmentManager, "")
            }
        }
    }
}
