/*
 * Registration form screen that validates name, email, password and policy consent, then asks the
 * shared view model whether the email is taken. If the email is free, the fields are copied into
 * the shared form and a PreUsingDialog offers two next steps, each given this fragment and the
 * email. A code returned through codeLauncher is stored in the form and pushed to submitState.
 * resultState then either opens the main screen and clears the task, or shows the error. The view
 * model is scoped to the hosting activity, so the form outlives moves between fragments.
 */
package ru.melrano.auth.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.allTrue
import app.common.isEmailValid
import app.common.isPasswordValid
import app.common.makeLinks
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.ToggleState
import app.core.util.UiUtils
import app.core.util.data
import app.challenge.model.Resource
import app.ui.base.BaseFragment
import features.auth.flow.dialog.PreUsingDialog
import features.auth.flow.databinding.FragmentRegistrationBinding
import registration.flow.NavigateToIndicatorsAction
import registration.flow.RegistrationViewModel
import registration.flow.SendEmailCodeAction
import android.content.Intent
import ru.melrano.auth.PoliticsActivity
import ru.melrano.green_marathon.R
import unnamed.LinkHandler
import unnamed.RegistrationFieldErrorSetter

class RegistrationFragment : BaseFragment<FragmentRegistrationBinding>() {

    /**
     * What the registration actions and observers hold: the form screen they act on.
     */
    class FragmentHolder(val fragment: RegistrationFragment)

    companion object {
        @JvmStatic
        fun getBinding(fragment: RegistrationFragment) = fragment.binding
    }

    /**
     * ownerProducer makes the activity the owner, so every fragment of the graph gets the same
     * instance and form.
     */
    val viewModel by viewModels<RegistrationViewModel>(ownerProducer = { requireActivity() })
    private val politicsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val isChecked = result.resultCode == Activity.RESULT_OK
        // The box was unticked before launch, so any result other than RESULT_OK leaves it
        // unticked.
        if(isChecked) {
            binding.cbRegistrationPolitics.isChecked = true
        }
    }

    val codeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            binding.pbRegistration.visibility = View.VISIBLE
            // On RESULT_OK without the extra, the progress bar stays visible and nothing is
            // submitted.
            result.data?.getStringExtra("EMAIL_CODE_EXTRA")?.let {
                // apply returns the form itself, so submitState receives the same form object with
                // the code set.
                viewModel.form.apply { code = it }.also {
                    viewModel.submitState.value = it
                }
            }
        } else {
            binding.pbRegistration.visibility = View.GONE
        }
    }

    private object NoOpTouchListener : View.OnTouchListener {
        /**
         * Returning true consumes every touch on the progress view, so those touches do not reach
         * views behind it.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true

    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.pbRegistration.setOnTouchListener(NoOpTouchListener)
        binding.tvRegistrationPolitics.makeLinks(
            getString(R.string.auth_privacy_policy) to LinkHandler(0, this),
            getString(R.string.auth_politic) to LinkHandler(1, this)
        )
    }

    override fun observeData() {
        viewModel.resultState.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                binding.pbRegistration.visibility = View.GONE
                // The activity's extras are forwarded to the main screen; finishAffinity then
                // closes this activity and those below it in the task, so back cannot return to
                // registration.
                findNavController().navigateSafelyWithDefaults(R.id.action_registrationFragment_to_mainActivity, activity?.intent?.extras)
                activity?.finishAffinity()
            } else {
                binding.pbRegistration.visibility = View.GONE
                resultState.exceptionOrNull()?.let { err ->
                    context?.let { UiUtils.showLoginError(it, err, binding.root) }
                }
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state !is Resource.Error) {
                val response = state.data
                // exists == false means the email is free; any other non-error state falls through
                // to the user-conflict message.
                if (response != null && !response.exists) {
                    binding.pbRegistration.visibility = View.GONE
                    // Checked again because the fields can be edited while the email check runs;
                    // if validation now fails, no dialog appears.
                    if (validateForm()) {
                        binding.tilRegistrationEmail.error = null
                        binding.tilRegistrationPassword.error = null
                        binding.tilRegistrationName.error = null
                        // apply returns the email string, so the also block below receives it as
                        // email.
                        binding.etRegistrationEmail.text.toString().apply {
                            viewModel.form.name = binding.etRegistrationName.text.toString()
                            viewModel.form.email = this
                            viewModel.form.password = binding.etRegistrationPassword.text.toString()
                        }.also { email ->

                            val rd = PreUsingDialog()
                            // Each action gets its own holder wrapping this same fragment, plus
                            // the email.
                            rd.onFinishRegistrationClick = SendEmailCodeAction(FragmentHolder(this@RegistrationFragment), email)

                            rd.onFillDataClick = NavigateToIndicatorsAction(FragmentHolder(this@RegistrationFragment), email)
                            rd.show(parentFragmentManager, "")
                        }
                    }
                } else {
                    binding.pbRegistration.visibility = View.GONE
                    UiUtils.showErrorSnackbar(binding.root, resources.getString(R.string.app_error_user_conflict))
                }
            } else {
                binding.pbRegistration.visibility = View.GONE
                state.exception?.let { err ->
                    context?.let { UiUtils.showLoginError(it, err, binding.root) }
                }
            }
        }
    }

    override fun setupListeners() {
        binding.btnRegistration.setOnClickListener {
            // Nothing is sent, and no progress is shown, until every field passes; the email is
            // trimmed before the check.
            if(validateForm()) {
                val email = binding.etRegistrationEmail.text.toString().trim()
                viewModel.checkEmail(email)
                binding.pbRegistration.visibility = View.VISIBLE
            }
        }
        // Ticking the policy box opens the policy page; its accept button ticks the box
        // (politicsLauncher), unticking works directly.
        binding.cbRegistrationPolitics.setOnClickListener {
            if (binding.cbRegistrationPolitics.isChecked) {
                // Unticked at once, so the box only becomes ticked through politicsLauncher's
                // RESULT_OK branch.
                binding.cbRegistrationPolitics.isChecked = false
                politicsLauncher.launch(Intent(requireContext(), PoliticsActivity::class.java))
            }
        }
    }

    override fun createBinding() {
        val view = layoutInflater.inflate(
            R.layout.fragment_registration,
            null,
            false
        )

        // Fails with the missing view's resource name, like generated view binding code
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments must follow the binding constructor's parameter order; the cast throws if the
        // layout root is not a FrameLayout.
        binding = FragmentRegistrationBinding(
            view as FrameLayout,
            findRequiredView(R.id.btnRegistration),
            findRequiredView(R.id.cbRegistrationPolitics),
            findRequiredView(R.id.etRegistrationEmail),
            findRequiredView(R.id.etRegistrationName),
            findRequiredView(R.id.etRegistrationPassword),
            findRequiredView(R.id.pbRegistration),
            findRequiredView(R.id.tilRegistrationEmail),
            findRequiredView(R.id.tilRegistrationName),
            findRequiredView(R.id.tilRegistrationPassword),
            findRequiredView(R.id.tvRegistrationPolitics)
        )
    }

    /**
     * All four checks are evaluated as arguments before allTrue runs, each paired with a
     * RegistrationFieldErrorSetter numbered 0 to 3 in field order. A name needs two or more
     * characters and must not be blank, so "A" fails and "Ann" passes.
     */
    private fun validateForm(): Boolean = allTrue(
        ToggleState(isEmailValid(binding.etRegistrationEmail.text?.toString().orEmpty()),  RegistrationFieldErrorSetter(0, this)),
        ToggleState(isPasswordValid(binding.etRegistrationPassword.text?.toString().orEmpty()), RegistrationFieldErrorSetter(1, this)),
        ToggleState(binding.etRegistrationName.text.toString().run { isNotBlank() && length > 1 }, RegistrationFieldErrorSetter(2, this)),
        ToggleState(binding.cbRegistrationPolitics.isChecked, RegistrationFieldErrorSetter(3, this))
    )
}
