/*
 * Lets the user change their password from the profile settings. createBinding inflates the layout
 * and builds the form binding and the toolbar binding, which setupViews and setupListeners then
 * use. After every edit of any of the three password fields, the submit button is re-enabled or
 * disabled by isFormValid. On submit, if the loaded profile has an email, a UserPassRequestUI is
 * posted to the view model's profileState and a progress bar is shown; otherwise an error snackbar
 * blocks the request. The saveResult observer hides the progress bar, then either reports the
 * error or shows a saved snackbar and goes back.
 */
package ru.melrano.profile.settings

import app.core.util.data
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.fragment.findNavController
import app.common.allTrue
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.core.util.ToggleState
import app.core.util.UiUtils
import app.challenge.model.Resource
import app.model.response.UserPassRequestUI
import app.ui.binding.RegistrationFormBinding
import app.profile2.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import unnamed.ProfileSecurityErrorSetter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements View.OnClickListener itself, so titleView and submitButton share one onClick that
 * dispatches on which view was clicked.
 */
class ProfileSecuritySettingsFragment : BaseFragment<RegistrationFormBinding>(), View.OnClickListener {

    /**
     * Returns whatever binding the fragment holds at call time, so it only has views after
     * createBinding has assigned it.
     */
    companion object {
        // Static access for ProfileSecurityErrorSetter.
        @JvmStatic
        fun getBinding(fragment: ProfileSecuritySettingsFragment) = fragment.binding
    }

    private val viewModel by viewModel<ProfileViewModel>()
    /**
     * Starts false and is updated only by the profile observer, so submission is allowed until a
     * non-error profile with an empty or null email arrives.
     */
    private var emailEmpty = false
    /**
     * Bound from the form's root in createBinding and nulled in onDestroyView; every use goes
     * through a safe call, so toolbar setup is silently skipped while it is null.
     */
    private var toolbarBinding: ToolbarBinding? = null

    /**
     * отмечает Listener'ы во всех нужных полях:
     * тулбаре, полях ввода пароля и кнопках
     */
    override fun setupListeners() {
        // If the host activity is not a ComponentActivity, the cast yields null and the back
        // button does nothing.
        toolbarBinding?.backButton?.setOnClickListener { (activity as? ComponentActivity)?.onBackPressed() }

        // The three watchers are identical and recheck the whole form. For example, editing the
        // new password also re-evaluates whether the repeat still matches it.
        binding.thirdField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = isFormValid()
            }
        })
        binding.firstField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = isFormValid()
            }
        })
        binding.secondField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = isFormValid()
            }
        })

        binding.titleView.setOnClickListener(this)

        binding.submitButton.setOnClickListener(this)
    }

    /**
     * подписывает наблюдателей на изменения моделей представлений
     *
     * 1. наблюдает за результатом смены пароля
     * 2. наблюдает за профилем пользователя и запоминает, указан ли email
     */
    override fun observeData() {
        // The value is a Kotlin Result; this observer is the only shown place that hides the
        // progress bar after submit shows it.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            if (it.isFailure) {
                binding.progressBar.visibility = View.GONE
                val exception: Throwable? = it.exceptionOrNull()
                if (exception != null) {
                    // The error is reported only while the fragment is attached to an activity; a
                    // failure with no exception just hides the progress bar.
                    activity?.let { activity ->
                        UiUtils.handleActivityError(
                            activity,
                            exception,
                            binding.root
                        )
                    }
                }
            } else {
                binding.progressBar.visibility = View.GONE
                // The snackbar is shown before leaving the screen, and navigation back happens
                // only for a ComponentActivity host.
                UiUtils.showChangesSavedSnackbar(binding.root)
                (activity as? ComponentActivity)?.onBackPressed()
            }
        }

        // Error resources are ignored, so a failed profile load keeps the previous emailEmpty
        // value instead of resetting it.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile !is Resource.Error) {
                emailEmpty = profile?.data?.email.isNullOrEmpty()
            }
        }
    }

    /**
     * настраивает тулбар: показывает кнопки и заголовок текущего экрана
     */
    override fun setupViews() {
        toolbarBinding?.let { tb ->
            tb.backButton.visibility = View.VISIBLE
            tb.actionIcon.visibility = View.VISIBLE
            // The title comes from the current navigation destination's label; with no destination
            // or label the title is set to null.
            tb.titleView.text = findNavController().currentDestination?.label
        }

    }

    /**
     * находит обязательные view и создаёт binding; если какой-то view нет, бросает исключение
     */
    override fun createBinding() {
        val view = layoutInflater.inflate(R.layout.fragment_profile_security_settings, null, false)
        // Holds the ID of the lookup in progress, so after an early exit it names the view that
        // was missing.
        var id = R.id.btnProfileSecuritySettingsChange
        // Each failed lookup leaves this labelled block and falls through to the throw below; for
        // example, if tilProfileSecuritySettingsPassword is absent, id still equals that ID and
        // the message names it.
        run id_search@{
            val btnProfileSecuritySettingsChange =
                view.findViewById<Button?>(id) ?: return@id_search

            id = R.id.btnProfileSecuritySettingsForgotPassword
            val btnProfileSecuritySettingsForgotPassword =
                view.findViewById<TextView?>(id) ?: return@id_search

            id = R.id.etProfileSecuritySettingsNewPassword
            val etProfileSecuritySettingsNewPassword =
                view.findViewById<TextInputEditText?>(id) ?: return@id_search

            id = R.id.etProfileSecuritySettingsNewPasswordDuplicate
            val etProfileSecuritySettingsNewPasswordDuplicate =
                view.findViewById<TextInputEditText?>(id) ?: return@id_search

            id = R.id.etProfileSecuritySettingsPassword
            val etProfileSecuritySettingsPassword =
                view.findViewById<TextInputEditText?>(id) ?: return@id_search

            id = R.id.pbProfileSecuritySettings
            val pbProfileSecuritySettings = view.findViewById<ProgressBar?>(id) ?: return@id_search

            id = R.id.tilProfileSecuritySettingsNewPassword
            val tilProfileSecuritySettingsNewPassword =
                view.findViewById<TextInputLayout?>(id) ?: return@id_search

            id = R.id.tilProfileSecuritySettingsNewPasswordDuplicate
            val tilProfileSecuritySettingsNewPasswordDuplicate =
                view.findViewById<TextInputLayout?>(id) ?: return@id_search

            id = R.id.tilProfileSecuritySettingsPassword
            val tilProfileSecuritySettingsPassword =
                view.findViewById<TextInputLayout?>(id) ?: return@id_search

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            binding = RegistrationFormBinding(
                view as LinearLayout,
                btnProfileSecuritySettingsChange,
                btnProfileSecuritySettingsForgotPassword,
                etProfileSecuritySettingsNewPassword,
                etProfileSecuritySettingsNewPasswordDuplicate,
                etProfileSecuritySettingsPassword,
                pbProfileSecuritySettings,
                tilProfileSecuritySettingsNewPassword,
                tilProfileSecuritySettingsNewPasswordDuplicate,
                tilProfileSecuritySettingsPassword
            )
            // The toolbar is bound from the same root, so its views must be inside this layout.
            toolbarBinding = ToolbarBinding.bind(binding.root)
            // Returning here is the only way to skip the exception once all nine views are found.
            return
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onClick(v: View?) {
        when (v) {
            // Navigates along R.id.action_loginFragment_to_forgotPassFragment through the aliased
            // navigateSafely extension.
            binding.titleView -> {
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_loginFragment_to_forgotPassFragment
                )
            }
            binding.submitButton -> {

                // Only firstField and thirdField are sent; the repeat field matters only through
                // isFormValid, which gates whether submit is enabled.
                if (!emailEmpty) {
                    binding.progressBar.visibility = View.VISIBLE
                    // The progress bar is shown before the request is posted and stays visible
                    // until the saveResult observer hides it.
                    viewModel.profileState.value = UserPassRequestUI(
                        newPassword = binding.firstField.text.toString(),
                        currentPassword = binding.thirdField.text.toString(),
                    )
                } else {
                    UiUtils.showErrorSnackbar(
                        targetView = binding.root,
                        text = getString(R.string.app_error_empty_email)
                    )
                }
            }
        }
    }

    /**
     * проверяет правильность заполнения полей ввода пароля
     * @return boolean
     */
    private fun isFormValid(): Boolean = with(binding) {
        // thirdField is read as the current password, firstField as the new one and secondField as
        // its repeat; if any text is null the form is invalid.
        val oldPassword = thirdField.text?.toString()
        val newPassword = firstField.text?.toString()
        val twicePassword = secondField.text?.toString()
        // Each check is paired with a ProfileSecurityErrorSetter indexed 0, 1 or 2. For example,
        // current "abc12345" (8 chars) passes, while new "password1" with repeat "password2" fails
        // the third check, so the result is false.
        if (newPassword != null
            && twicePassword != null
            && oldPassword != null
        ) allTrue(
            ToggleState(
                oldPassword.length >= 8,
                ProfileSecurityErrorSetter(0, this@ProfileSecuritySettingsFragment)
            ),
            ToggleState(
                newPassword.length >= 8,
                ProfileSecurityErrorSetter(1, this@ProfileSecuritySettingsFragment)
            ),
            ToggleState(
                twicePassword == newPassword,
                ProfileSecurityErrorSetter(2, this@ProfileSecuritySettingsFragment)
            )
        ) else false

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the toolbar views together with the fragment's view; createBinding binds them
        // again next time.
        toolbarBinding = null
    }

}
