/*
 * Lets the user set a new password after the emailed code is confirmed, reading pendingEmail and
 * savedEmail from the activity-scoped view model. Every edit in either password field runs
 * validateInputs, which gates the send button. A click validates again and, if the code, email and
 * password are all set, shows the progress overlay and pushes a RestorePasswordRequestModel into
 * checkState. The emailResult observer hides the overlay, then either shows the error or finishes
 * the activity stack and navigates to the main activity with the current intent's extras.
 */
package ru.melrano.auth.forgot_password

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.main.auth.binding.ForgotPasswordBinding
import features.auth.flow.password.ForgotPasswordEmailViewModel
import app.common.allTrue
import app.ui.base.BaseFragment
import app.common.isPasswordValid
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.ToggleState as UiInputCheck
import app.core.util.UiUtils.showLoginError as showHttpErrorMessage
import app.challenge.model.Resource
import app.account.request.RestorePasswordRequestModel
import ru.melrano.green_marathon.R
import unnamed.ForgotPasswordErrorSetter

class ForgotPasswordFragment : BaseFragment<ForgotPasswordBinding>() {

    companion object {
        @JvmStatic
        fun getBinding(fragment: ForgotPasswordFragment) = fragment.binding

        /**
         * Returns the verdict and also sets the send button's enabled state, so callers need not
         * update the button.
         */
        fun validateInputs(fragment: ForgotPasswordFragment) = with(fragment) {
            val newPassword = binding.etForgotPasswordNewPassword.text?.toString()
            val repeatNewPassword = binding.etForgotPassRepeatNewPassword.text?.toString()

            // If either text is null the result is false without running the checks; otherwise
            // allTrue combines two UiInputCheck entries, one for the new password's validity with
            // error setter index 0 and one for the repeat matching it with index 1.
            val verify = if (newPassword != null && repeatNewPassword != null) {
                allTrue(
                    UiInputCheck(
                        isPasswordValid(newPassword),
                        ForgotPasswordErrorSetter(0, fragment)
                    ),
                    UiInputCheck(
                        repeatNewPassword == newPassword,
                        ForgotPasswordErrorSetter(1, fragment)
                    ),
                )
            } else false

            // For example, "secret1" with a repeat of "secret2" fails the match check, so the
            // button is disabled.
            binding.btnForgotPasswordSendLetter.isEnabled = verify

            verify
        }
    }

    private val viewModel: ForgotPasswordEmailViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun setupListeners() = with(binding) {
        etForgotPasswordNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs(this@ForgotPasswordFragment)
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        etForgotPassRepeatNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs(this@ForgotPasswordFragment)
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        btnForgotPasswordSendLetter.setOnClickListener {
            // Stored before validation, so the view model holds the typed text even when the check
            // below fails.
            viewModel.newPassword = binding.etForgotPasswordNewPassword.text.toString()
            // Validates again at click time rather than relying on the button state left by the
            // last edit.
            if (validateInputs(this@ForgotPasswordFragment)) {
                viewModel.apply {
                    // The request is sent only when the code, email and password are all present;
                    // otherwise the overlay stays hidden and nothing is sent.
                    if (pendingEmail != null && savedEmail != null && newPassword != null) {
                        binding.pbForgotPassword.visibility = View.VISIBLE
                        checkState.value = RestorePasswordRequestModel(
                            pendingEmail!!,
                            savedEmail!!,
                            newPassword!!
                        )
                    }
                }
            }
        }
    }

    override fun observeData() = with(viewModel) {
        // Any resource other than Resource.Error is treated as success here.
        emailResult.observe(viewLifecycleOwner, { resource ->
            binding.pbForgotPassword.visibility = View.GONE

            if (resource is Resource.Error) {
                context?.showHttpErrorMessage(resource.exception, binding.root)
            }
            else {
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity before the main activity opens.
                activity?.finishAffinity()

                // The current activity intent's extras, if any, are passed on to the main
                // activity.
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_restore_password_to_mainActivity,
                    activity?.intent?.extras
                )
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() = with(binding) {
        // The overlay consumes touches so the fields under it cannot change while a request is
        // pending.
        pbForgotPassword.setOnTouchListener(ConsumeTouchListener)
    }

    override fun createBinding() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_forgot_password, null, false)
        binding = ForgotPasswordBinding.bind(view)
    }

    // Swallows every touch so the progress overlay blocks the screen below it.
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }
}
