/*
 * Shows a profile settings screen where three option rows open sub-screens and two photo views
 * open a picture dialog to upload a new avatar or to call refresh on the view model. createBinding
 * inflates the layout and throws at once if any of five required views is missing. A picked image
 * is opened as a stream and passed with its EXIF angle to AvatarViewModel. LiveData observers on
 * the view model update the photo, report sync errors and show a saved snackbar. The toolbar
 * binding is held from createBinding until onDestroyView.
 */
package ru.melrano.profile.settings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.ui.getPhotoOrientation as getExifAngle
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.UiUtils
import app.ui.binding.SelectionBinding
import app.profile.dialog.ProfilePictureDialog
import app.profile.settings.ProfilePhotoObserver
import app.profile2.AvatarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class ProfileSettingsFragment :
    BaseFragment<SelectionBinding>(),
    View.OnClickListener {

    /**
     * Bound to the same root view as the main binding and set to null in onDestroyView, so the
     * toolbar views are not held after the view is gone.
     */
    private var toolbarBinding: ToolbarBinding? = null
    private val viewModel by viewModel<AvatarViewModel>()

    /**
     * Created in setupViews and reused by both photo clicks; while it is null, those click
     * branches return without showing anything.
     */
    private var photoDialog: ProfilePictureDialog? = null

    // Picks an image, hands it to the view model together with its EXIF rotation angle
    // and refreshes the photo shown on the screen.
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) {
            // Any exception from reading the angle, opening the stream or compressing is caught
            // and ignored, so a failed pick shows no error.
            try {
                // Stays 0 when the fragment has no context or getExifAngle returns null.
                var angle = 0f
                context?.let { ctx ->
                    angle = ctx.getExifAngle(uri) ?: 0f
                }
                // If the fragment is detached or openInputStream returns null, compressBitmap is
                // skipped, but the observer below is still registered.
                val inputStream = activity?.contentResolver?.openInputStream(uri)

                inputStream?.let {
                    viewModel.compressBitmap(it, angle)
                }

                // Tied to viewLifecycleOwner, so LiveData removes this observer when the view is
                // destroyed.
                viewModel.nameValue.observe(viewLifecycleOwner, ProfilePhotoObserver(this))
            } catch (_: Exception) {
            }
        }
    }

    override fun createBinding() {
        // Inflated with no parent; the root must be a LinearLayout because of the cast when the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_profile_settings, null, false)

        // Each lookup throws a NullPointerException with the resource name of the missing id, so a
        // layout mismatch fails here rather than later on a click.
        val mainInfo = view.findViewById<LinearLayout>(R.id.btnProfileSettingsMainInfo)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                view.resources
                    .getResourceName(R.id.btnProfileSettingsMainInfo)
                }",
            )

        val physicalIndicators = view.findViewById<LinearLayout>(
            R.id.btnProfileSettingsPhysicalIndicators,
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${
            view.resources
                .getResourceName(R.id.btnProfileSettingsPhysicalIndicators)
            }",
        )

        val security = view.findViewById<LinearLayout>(R.id.btnProfileSettingsSecurity)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                view.resources
                    .getResourceName(R.id.btnProfileSettingsSecurity)
                }",
            )

        val profilePic = view.findViewById<ImageView>(R.id.ivProfileSettingsPhoto)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                view.resources
                    .getResourceName(R.id.ivProfileSettingsPhoto)
                }",
            )

        val plusButton = view.findViewById<ImageView>(R.id.ivProfileSettingsPhotoAddWithPhoto)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                view.resources
                    .getResourceName(R.id.ivProfileSettingsPhotoAddWithPhoto)
                }",
            )

        _binding = SelectionBinding(
            view as LinearLayout,
            mainInfo,
            physicalIndicators,
            security,
            profilePic,
            plusButton,
        )

        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun setupViews() {
        photoDialog = ProfilePictureDialog()
        toolbarBinding?.let { toolbar ->
            toolbar.btnBack.visibility = View.VISIBLE
            toolbar.btnAction.visibility = View.VISIBLE
            // Uses the label of the current navigation destination, which is null if there is no
            // destination.
            toolbar.tvToolbarTitle.text = findNavController().currentDestination?.label
        }
    }

    override fun observeData() {
        // On failure, the exception goes to UiUtils.handleActivityError only while an activity is
        // attached; on success, the photo observer is registered again.
        viewModel.syncState.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.let { error ->
                    activity?.let { activity ->
                        UiUtils.handleActivityError(activity, error, binding.root)
                    }
                }
            } else {
                viewModel.nameValue.observe(viewLifecycleOwner, ProfilePhotoObserver(this))
            }
        }

        viewModel.nameValue.observe(viewLifecycleOwner, ProfilePhotoObserver(this))

        // Null and failure results are ignored; a success shows the snackbar and then posts null
        // to refreshResult.
        viewModel.uploadStatus.observe(viewLifecycleOwner) { result ->
            if (result != null && result.isSuccess) {
                UiUtils.showChangesSavedSnackbar(binding.root)
                viewModel.refreshResult.postValue(null)
            }
        }

        viewModel.saveStatus.observe(viewLifecycleOwner) { result ->
            if (result != null && result.isSuccess) {
                UiUtils.showChangesSavedSnackbar(binding.root)
                viewModel.saveResult.postValue(null)
            }
        }
    }

    override fun setupListeners() {
        toolbarBinding?.btnBack?.setOnClickListener {
            // Does nothing when the fragment is detached from its activity.
            activity?.onBackPressed()
        }

        binding.apply {
            firstIcon.setOnClickListener(this@ProfileSettingsFragment)
            firstOption.setOnClickListener(this@ProfileSettingsFragment)
            thirdOption.setOnClickListener(this@ProfileSettingsFragment)
            secondOption.setOnClickListener(this@ProfileSettingsFragment)
        }
    }

    /**
     * Dispatches on view id; a null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnProfileSettingsMainInfo ->
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_profileFragmentSettings_to_profileSettingsMainInfoFragment,
                )
            R.id.btnProfileSettingsPhysicalIndicators ->
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_profileFragmentSettings_to_profileSettingsPhysicalIndicatorsFragment,
                )
            R.id.btnProfileSettingsSecurity ->
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_profileFragmentSettings_to_profileSettingsSecurityFragment,
                )
            // These callbacks dismiss the dialog before they launch the picker or call refresh.
            R.id.ivProfileSettingsPhoto -> {
                val dialog = photoDialog ?: return
                dialog.onUploadNewClick = {
                    dialog.dialog?.dismiss()
                    pickImageLauncher.launch("image/*")
                }
                dialog.onRemoveClick = {
                    dialog.dialog?.dismiss()
                    viewModel.refresh()
                }
                // Uses an empty tag. The callbacks are set again on every click, so the branch
                // clicked last decides how the shared dialog behaves.
                dialog.show(parentFragmentManager, "")
            }
            R.id.ivProfileSettingsPhotoAddWithPhoto -> {
                val dialog = photoDialog ?: return
                // Unlike the photo branch, these callbacks do not dismiss the dialog themselves.
                dialog.onUploadNewClick = {
                    pickImageLauncher.launch("image/*")
                }
                dialog.onRemoveClick = {
                    viewModel.refresh()
                }
                dialog.show(parentFragmentManager, "")
            }
        }
    }

    override fun onDestroyView() {
        // The base class cleanup runs first; the toolbar reference is cleared afterwards.
        super.onDestroyView()
        toolbarBinding = null
    }
}
