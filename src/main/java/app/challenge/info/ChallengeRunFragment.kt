/*
 * Shows the running state of a challenge: its parameter list, a row of photo slots and input
 * fields for entering results, all rebuilt from the challengeResult of a view model shared with
 * the parent fragment. Empty photo slots offer a choice of gallery or camera. The picked image
 * goes through processImage, which hands it to loadChallengePhoto and writes the merged photo list
 * back with updatePhotosChallengeInfo. Saving a value first opens a ChallengeParameterDialog, and
 * updateChallengeValues runs as that dialog's listener. The launchers are registered in
 * setupViews, and a slot click can only start them after that.
 */
package app.challenge.info

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import challenge.dialog.ChallengeParameterDialog
import app.challenge.model.Resource
import app.core.util.UiUtils
import app.dialog.RunImageDialog
import app.ui.base.BaseFragment
import app.ui.extensions.forEachChild
import app.ui.extensions.toast
import app.common.getColorCompat
import app.ui.getPhotoOrientation
import app.common.getDrawableCompat as getVectorIcon
import app.ui.model.ChallengeUI
import app.view.binding.InputBinding as LayoutOneFieldParameterBinding
import app.view.binding.InputFormBinding as LayoutTwoFieldParameterBinding
import app.view.binding.ParametersBinding
import ru.melrano.green_marathon.R

class ChallengeRunFragment : BaseFragment<ParametersBinding>() {

    /**
     * Scoped to the parent fragment, so this fragment and its parent work on the same
     * ChallengeDetailsViewModel instance and see the same challengeResult.
     */
    internal val viewModel: ChallengeDetailsViewModel by viewModels({ requireParentFragment() })
    internal var galleryLauncher: ActivityResultLauncher<String>? = null
    internal var cameraLauncher: ActivityResultLauncher<Uri>? = null
    /**
     * Holds the file URI created for the camera between launching TakePicture and its result,
     * since the result callback only reports whether a picture was saved.
     */
    internal var pendingPhotoUri: Uri? = null
    /**
     * Read from the arguments in setupViews, defaulting to false. False keeps the tint overlay
     * visible and disables the photo slots and inputs after each Success.
     */
    internal var isAccessible: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.run {
            isAccessible = arguments?.getBoolean("isAccessible", false) ?: false
            vgChallengeProgressAccessibilityTint.visibility = if (isAccessible) View.GONE else View.VISIBLE

            // Gallery picks arrive as a content URI, or null when the user backs out; only
            // non-null URIs reach processImage.
            galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let { processImage(it) }
            }

            // TakePicture writes into the URI passed to launch, so on success the saved file is
            // read back from pendingPhotoUri.
            cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isCaptured ->
                if (isCaptured && pendingPhotoUri != null) {
                    processImage(pendingPhotoUri!!)
                }
            }
        }
    }

    /**
     * No listeners are set up front; every click handler is attached in observeData once challenge
     * data arrives.
     */
    override fun setupListeners() = Unit

    /**
     * Reads the photo's rotation and opens a stream on it, then hands both to loadChallengePhoto.
     * Once a photo item comes back, it is appended to the current challenge's photos. The
     * RunImageDialog is shown before any of this and is dismissed after the merge or when an
     * exception is caught.
     */
    private fun processImage(uri: Uri) {
        val dialog = RunImageDialog()
        dialog.show(childFragmentManager, "")
        try {
            // Orientation falls back to 0 when there is no context or no value, so the photo is
            // passed on unrotated.
            val orientation = context?.getPhotoOrientation(uri)
            val ips = activity?.contentResolver?.openInputStream(uri)
            ips?.let {
                viewModel.loadChallengePhoto(orientation?.toFloat() ?: 0f, ips)
                    .observeForever { photoItem ->
                        val challengeResource = viewModel.challengeResult.value
                        // The new photo is merged only into a loaded challenge; if challengeResult
                        // is not a Success with data, the item is not merged.
                        val challenge = (challengeResource as? Resource.Success<ChallengeUI>)?.data
                            ?: return@observeForever
                        val images = challenge.photos ?: emptyList()
                        val resultImages = images.toMutableList()
                        // Keeps the list at three: photos [a, b, c] lose their first entry and
                        // become [b, c, new], while [a] simply becomes [a, new].
                        if (resultImages.size > DEFAULT_INDEX && images.size == 3) {
                            resultImages.removeAt(DEFAULT_INDEX)
                        }
                        resultImages.add(photoItem)
                        viewModel.updatePhotosChallengeInfo(resultImages)
                        dialog.dismiss()
                    }
            }
        } catch (e: Exception) {
            // A failure while reading the orientation or opening the stream closes the dialog, and
            // the exception is only printed.
            dialog.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the screen on every challengeResult emission. The parameter list and photo slots
     * are refreshed each time, but the input form is added only once, guarded by the frame's child
     * count. An Error is shown as a toast with its message.
     */
    override fun observeData() {
        viewModel.challengeResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.data?.let { challenge ->
                        binding.parameters.setParameters((challenge.parameters ?: emptyList()).toMutableList())
                        if (challenge.hasPhotos) {
                            val photos = challenge.photos ?: emptyList()
                            // The slot row is hidden while its children are rebound and is shown
                            // again once every slot is set.
                            binding.vgRunImageSet.isVisible = false
                            // Child index maps to photo index; slots past the end of the list have
                            // no photo, so they get the tint and the add dialog.
                            binding.vgRunImageSet.forEachIndexed { index, view ->
                                val photoItem = photos.getOrNull(index)
                                val imageIcon = view as ImageView
                                if (photoItem == null) {
                                    imageIcon.imageTintList = context?.getColorStateList(R.color.fab_icon_tint)
                                } else { imageIcon.imageTintList = null }
                                // A slot is enabled if it holds a photo, or if fewer than three
                                // photos exist and its index is at most the photo count. With one
                                // photo, slots 0 and 1 are enabled and slot 2 is not, so photos
                                // fill in order.
                                imageIcon.isEnabled = photoItem != null || (photos.size != 3 && index <= photos.size)
                                view.setOnClickListener {
                                    if (photoItem == null) {
                                        val items = arrayOf(
                                            "Выбрать фото из галереи",
                                            "Сделать фото"
                                        )
                                        AlertDialog.Builder(requireContext())
                                            .setTitle("Добавить фото")
                                            .setItems(items) { _, which ->
                                                when (which) {
                                                    // which is the position in items: 0 opens the
                                                    // gallery for any image type, 1 starts the camera.
                                                    0 -> galleryLauncher?.launch("image/*")
                                                    1 -> {
                                                        // The camera needs a target URI before launch; when
                                                        // none can be created, a toast is shown and nothing
                                                        // is launched.
                                                        val uri = UiUtils.createCameraImageUri(requireContext())
                                                        if (uri != null) {
                                                            pendingPhotoUri = uri
                                                            cameraLauncher?.launch(uri)
                                                        } else {
                                                            Toast.makeText(requireContext(), "Не удалось создать файл для фото", Toast.LENGTH_SHORT).show()
                                                        }
                                                    }
                                                }
                                            }
                                            .show()
                                    } else {
                                        // A filled slot opens the photo with its share and delete actions.
                                        ImagePickClickListener(photoItem, this@ChallengeRunFragment, photos).onClick(view)
                                    }
                                }
                                // The tinted add-photo icon is the Glide placeholder, which is
                                // what an empty slot shows, since its photoItem is null and so is
                                // the URL passed to load.
                                val plus = context.getVectorIcon(R.drawable.ic_add_photo)
                                plus?.setTint(context.getColorCompat(R.color.secondary_dark_30))
                                Glide.with(view)
                                    .load(photoItem?.url)
                                    .placeholder(plus)
                                    .centerCrop()
                                    .into(imageIcon)
                            }
                            binding.vgRunImageSet.isVisible = true
                        }


                        // The form depends on the challenge type's ordinal: 0 and 1 get one input
                        // field, 2 gets two, and any other type gets no form.
                        when (challenge.type.ordinal) {
                            0, 1 -> {
                                val frame = binding.vgInputParameters
                                // Here DEFAULT_INDEX serves as an empty-child count. The form is
                                // inflated only while the frame is empty, so later emissions do
                                // not stack duplicate forms or listeners.
                                if (frame.childCount == DEFAULT_INDEX) {
                                    val inputBinding = LayoutOneFieldParameterBinding.inflate(layoutInflater)
                                    val value = challenge.parameterValue
                                    // A stored value is shown read-only: the field and its save
                                    // button are disabled so the value cannot be sent again.
                                    if (value != null) {
                                        inputBinding.etParameterInputField.setText(value.toString())
                                        inputBinding.etParameterInputField.isEnabled = false
                                        inputBinding.btnSaveParameter.isEnabled = false
                                    }
                                    inputBinding.etParameterInputField.addTextChangedListener(
                                        ParameterErrorClearWatcher(binding = inputBinding)
                                    )
                                    inputBinding.btnSaveParameter.setOnClickListener {
                                        // Text that does not parse as a float is sent as 0f; a
                                        // failure calls onFailed on the binding and leaves the
                                        // field editable.
                                        showDialog {
                                            viewModel.updateChallengeValues(
                                                firstValue = inputBinding.etParameterInputField.text.toString().toFloatOrNull() ?: 0f,
                                                onError = { inputBinding.onFailed() },
                                                onSuccess = {
                                                    inputBinding.etParameterInputField.isEnabled = false
                                                    inputBinding.btnSaveParameter.isEnabled = false
                                                }
                                            )
                                        }
                                    }
                                    frame.addView(inputBinding.root)
                                }
                            }
                            2 -> {
                                val frame = binding.vgInputParameters
                                if (frame.childCount == DEFAULT_INDEX) {
                                    val inputBinding = LayoutTwoFieldParameterBinding.inflate(layoutInflater)
                                    val firstParameterEnabler = FirstParameterEnabler(inputBinding)
                                    val secondParameterEnabler = SecondParameterEnabler(inputBinding)

                                    // Entry runs in order. While the first value is missing, the
                                    // second field is disabled. Once the first value exists it is
                                    // locked, and the second stays open until its own value is
                                    // stored, which locks it too.
                                    challenge.firstParameterValue?.let { firstDate ->
                                        inputBinding.etFirstParameterInputField.setText(firstDate.toString())
                                        firstParameterEnabler.setFirstParameterEnabled(false)
                                    } ?: secondParameterEnabler.setSecondParameterEnabled(false)

                                    challenge.secondParameterValue?.let { secondDate ->
                                        inputBinding.etSecondParameterInputField.setText(secondDate.toString())
                                        secondParameterEnabler.setSecondParameterEnabled(false)
                                    }
                                    inputBinding.etFirstParameterInputField.addTextChangedListener(
                                        FirstParameterErrorWatcher(binding = inputBinding)
                                    )
                                    // On success, saving the first value locks its field and
                                    // unlocks the second.
                                    inputBinding.btnSaveFirstParameter.setOnClickListener {
                                        showDialog {
                                            viewModel.updateChallengeValues(
                                                firstValue = inputBinding.etFirstParameterInputField.text.toString().toFloatOrNull() ?: 0f,
                                                onError = { inputBinding.onFailed() },
                                                onSuccess = {
                                                    firstParameterEnabler.setFirstParameterEnabled(false)
                                                    secondParameterEnabler.setSecondParameterEnabled(true)
                                                }
                                            )
                                        }
                                    }
                                    inputBinding.etSecondParameterInputField.addTextChangedListener(
                                        SecondParameterErrorWatcher(binding = inputBinding)
                                    )
                                    inputBinding.btnSaveSecondParameter.setOnClickListener {
                                        showDialog {
                                            // The second save sends both fields, with the first
                                            // read back from its locked field; unparsable text in
                                            // either field becomes 0f.
                                            viewModel.updateChallengeValues(
                                                firstValue = inputBinding.etFirstParameterInputField.text.toString().toFloatOrNull() ?: 0f,
                                                secondValue = inputBinding.etSecondParameterInputField.text.toString().toFloatOrNull() ?: 0f,
                                                onError = { inputBinding.onFailed() },
                                                onSuccess = { secondParameterEnabler.setSecondParameterEnabled(false) }
                                            )
                                        }
                                    }
                                    frame.addView(inputBinding.root)
                                }
                            }
                            else -> Unit
                        }
                        // In this branch isAccessible is false, so every photo slot and every
                        // child of the input frame is disabled, overriding the enabled states set
                        // above.
                        if (!isAccessible) {
                            binding.vgRunImageSet.forEach { view ->
                                view.isEnabled = isAccessible
                            }
                            binding.vgInputParameters.forEachChild { view, _ ->
                                view.isEnabled = isAccessible
                            }
                        }
                    }
                }
                is Resource.Error -> activity?.toast(response.message, binding.root)
                else -> {}
            }
        }
    }

    override fun createBinding() {
        binding = ParametersBinding.inflate(layoutInflater)
    }

    /**
     * Hands the given action to a ChallengeParameterDialog as its onOkListener instead of running
     * it here, so a save goes through that dialog and not directly from the button.
     */
    internal fun showDialog(first: () -> Unit) {
        val dialog = ChallengeParameterDialog()
        dialog.onOkListener = first
        dialog.show(childFragmentManager, "")
    }

    private companion object {
        /**
         * Used both as the index of the oldest photo to drop and as the child count of an empty
         * input frame.
         */
        const val DEFAULT_INDEX = 0
    }
}
