/*
 * Implements a profile settings form whose save button becomes enabled only when its fields pass
 * validation, and which builds a draft UserGeneralUI for the shared view model from the entered
 * values. Three text watchers call updateSaveButtonState after each edit. On save, if firstField
 * still equals viewModel.firstName, the draft is written directly. Otherwise the values are stored
 * on the view model and a confirmation activity is started, and its returned code is used to write
 * the draft. The view model's saveResult then either reports an error or shows a snackbar and
 * navigates back.
 */
package ru.melrano.profile.settings

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.ui.model.UserGeneralUI
import app.ui.binding.FormBinding
import app.profile.settings.MainInfoSettingsObserver
import app.profile2.ProfileEditViewModel
import app.ui.base.BaseFragment
import app.core.ui.codeview.input.CodeInputHelper
import app.core.ui.codeview.input.mask.CodeMask
import app.core.ui.codeview.input.state.CodeStateTracker
import app.ui.dialog.ToolbarBinding
import app.core.util.UiUtils
import kotlin.text.Regex
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class ProfileMainInfoSettingsFragment : BaseFragment<FormBinding>(), View.OnClickListener {

    /**
     * Resolved through Koin; the draft fields lastName, bio, phone and saving on it carry values
     * across the confirmation activity round trip.
     */
    val viewModel: ProfileEditViewModel by viewModel()
    /**
     * Bound in createBinding and cleared in onDestroyView, because it holds views from the
     * fragment's current view.
     */
    private var toolbarBinding: ToolbarBinding? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    private val emailConfirmLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.progressBar.visibility = View.VISIBLE
            // When the result carries no code, no draft is written and the progress bar stays
            // visible.
            result.data?.getStringExtra("EMAIL_CODE_EXTRA")?.let { code ->
                viewModel.draftState.value = UserGeneralUI(
                    code,
                    viewModel.bio,
                    viewModel.lastName,
                    "",
                    viewModel.phone,
                    viewModel.saving,
                    null
                )
            }
        } else {
            // A cancelled or failed confirmation hides the progress bar that onClick showed before
            // launching.
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun setupViews() {
        // The tracker applies the helper's mask to thirdField, whose text updateSaveButtonState
        // and isPhoneEmpty later inspect.
        val helper = CodeInputHelper(CodeMask.CURRENCY_RUBLE, true)
        val tracker = CodeStateTracker(helper)
        tracker.attachToCodeInput(binding.thirdField)
        // Runs only when createBinding has already set toolbarBinding; while it is null, the
        // toolbar setup is skipped.
        toolbarBinding?.let {
            it.backButton.visibility = View.VISIBLE
            it.actionIcon.visibility = View.VISIBLE
            it.titleView.text = findNavController().currentDestination?.label
        }
    }

    override fun createBinding() {
        // Inflated without a parent, and the root is then cast to LinearLayout, which throws if
        // the layout's root is another type.
        val root = layoutInflater.inflate(R.layout.fragment_profile_main_info_settings, null, false)
        // Fails with the resource name of the first view that is missing from the layout.
        fun <T : View> requireChild(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        _binding = FormBinding(
            root as LinearLayout,
            requireChild(R.id.btnProfileMainInfoSettingsSave),
            requireChild(R.id.cbProfileMainInfoSettingsSberEmployee),
            requireChild(R.id.etProfileMainInfoSettingsEmail),
            requireChild(R.id.etProfileMainInfoSettingsName),
            requireChild(R.id.etProfileMainInfoSettingsPhoneNumber),
            requireChild(R.id.pbProfileMainInfoSettings),
            requireChild(R.id.tilProfileMainInfoSettingsEmail),
            requireChild(R.id.tilProfileMainInfoSettingsName),
            requireChild(R.id.tilProfileMainInfoSettingsPhoneNumber)
        )
        // The toolbar is looked up inside the same inflated root.
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnProfileMainInfoSettingsSave -> {
                binding.progressBar.visibility = View.VISIBLE
                // The email branch is chosen only by a change in firstField; edits to the other
                // fields alone never start the confirmation activity.
                if (viewModel.firstName == binding.firstField.text.toString()) {
                    // Within this branch the name comparison below is always equal, so that
                    // argument is always null.
                    viewModel.draftState.value = UserGeneralUI(
                        null,
                        binding.secondField.text.toString(),
                        if (viewModel.firstName == binding.firstField.text.toString()) null else binding.firstField.text.toString(),
                        "",
                        if (isPhoneEmpty(binding.thirdField.text.toString()))
                            null
                        else
                            "+" + Regex("\\D*").replace(binding.thirdField.text.toString(), ""),
                        binding.checkBox.isChecked,
                        null
                    )
                } else {
                    viewModel.lastName = binding.firstField.text.toString()
                    viewModel.bio = binding.secondField.text.toString()
                    // Every non-digit is stripped and a plus sign is prepended, so an input of "+7
                    // (912) 345-67-89" is stored as "+79123456789".
                    viewModel.phone =
                        if (isPhoneEmpty(binding.thirdField.text.toString()))
                            null
                        else
                            "+" + Regex("\\D*").replace(binding.thirdField.text.toString(), "")
                    viewModel.saving = binding.checkBox.isChecked
                    binding.progressBar.visibility = View.VISIBLE
                    // firstField's text goes out as EMAIL_EXTRA and the destination label as
                    // TITLE_EXTRA; the result comes back through emailConfirmLauncher.
                    val intent = Intent(context, ProfileEmailChangeConfirmActivity::class.java)
                    intent.putExtra("EMAIL_EXTRA", binding.firstField.text.toString())
                    intent.putExtra("TITLE_EXTRA", findNavController().currentDestination?.label)
                    emailConfirmLauncher.launch(intent)
                }
            }
        }
    }

    fun updateSaveButtonState() {
        // Requires firstField to be non-empty and to match the platform email pattern.
        val emailOk = binding.firstField.text != null &&
                binding.firstField.length() > 0 &&
                Patterns.EMAIL_ADDRESS.matcher(binding.firstField.text.toString()).matches()
        // The name needs at least two characters and must not be only whitespace, so "a" or "  "
        // fails.
        val nameOk =
            binding.secondField.text != null &&
                binding.secondField.text!!.isNotBlank() &&
                binding.secondField.length() > 1
        // An empty phone is optional and needs only email and name; a started phone must also be
        // complete and valid.
        binding.submitButton.isEnabled = if (isPhoneEmpty(binding.thirdField.text.toString()))
            emailOk && nameOk
        else {
            // A fully entered masked phone number is 18 characters long.
            val phoneOk = binding.thirdField.text != null &&
                binding.thirdField.length() > 0 &&
                binding.thirdField.length() == 18 &&
                Patterns.PHONE.matcher(binding.thirdField.text.toString()).matches()
            // Same check as nameOk.
            val nameMessage =
                binding.secondField.text != null &&
                    binding.secondField.text!!.isNotBlank() && (binding.secondField.length() > 1)
            emailOk && phoneOk && nameMessage
        }
    }

    // The phone field counts as empty when nothing but the "+7 (" mask prefix is left.
    fun isPhoneEmpty(phone: String): Boolean {
        // Every "+7 (" occurrence is removed, so "+7 (" gives true and "+7 (9" leaves "9" and
        // gives false.
        return Regex("\\+7 \\(").replace(phone, "").isEmpty()
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        // A single watcher is shared by all three fields, so any edit re-runs the whole
        // validation.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        }
        binding.secondField.addTextChangedListener(watcher)
        binding.thirdField.addTextChangedListener(watcher)
        binding.firstField.addTextChangedListener(watcher)
        // Saving goes through onClick, which dispatches on the view id.
        binding.submitButton.setOnClickListener(this)
    }

    override fun observeData() {
        // Both outcomes hide the progress bar; an error is only reported while the fragment is
        // attached to an activity.
        viewModel.saveResult.observe(viewLifecycleOwner) { r ->
            if (r.isFailure) {
                binding.progressBar.visibility = View.GONE
                r.exceptionOrNull()?.let {
                    activity?.let { activity -> UiUtils.handleActivityError(activity, it, binding.root) }
                }
            } else {
                binding.progressBar.visibility = View.GONE
                UiUtils.showChangesSavedSnackbar(binding.root)
                activity?.onBackPressed()
            }
        }

        // The observer receives this fragment, so it can reach the binding and the public methods
        // here.
        viewModel.profile.observe(viewLifecycleOwner, MainInfoSettingsObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super.onDestroyView so the stale toolbar views are not used once the view
        // is gone.
        toolbarBinding = null
    }
}
