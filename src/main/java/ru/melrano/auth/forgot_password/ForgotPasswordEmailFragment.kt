/*
 * Collects an email for password recovery and enables the send button only when the field holds an
 * address matching the platform email pattern. A click stores the address in the activity-scoped
 * view model and sets it as the email request. When sendResult carries a value, the screen shows a
 * snackbar and opens the code-entry activity through a launcher registered in the init block. An
 * OK result stores the returned code as pendingEmail and navigates on; any other result hides the
 * progress overlay. Errors from sendResult and emailResult are shown on the root view.
 */
package ru.melrano.auth.forgot_password

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.main.auth.binding.ForgotPasswordEmailBinding
import features.auth.flow.password.ForgotPasswordEmailViewModel
import features.auth.flow.password.NavigateToPasswordLambda
import app.ui.base.BaseFragment
import app.core.util.UiUtils.showSuccessSnackbar
import app.core.util.UiUtils.handleActivityError as showHttpError
import app.core.util.UiUtils.showLoginError as showHttpErrorMessage
import com.yandex.metrica.YandexMetrica
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R

class ForgotPasswordEmailFragment : BaseFragment<ForgotPasswordEmailBinding>() {

    /**
     * What NavigateToPasswordLambda holds: the email screen it navigates from.
     */
    class Owner(val fragment: ForgotPasswordEmailFragment)

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this view model
     * type gets this instance, with its savedEmail and pendingEmail.
     */
    private val viewModel: ForgotPasswordEmailViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * Assigned in init, during construction, so it is registered before the fragment is created
     * and before any result can arrive.
     */
    private lateinit var authCodeLauncher: ActivityResultLauncher<Intent>

    override fun setupListeners() = with(binding) {
        etForgotPasswordEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnForgotPasswordEmailSendLetter.isEnabled = listOf(
                    binding.etForgotPasswordEmail.text.isNullOrEmpty().not(),
                    Patterns.EMAIL_ADDRESS.toRegex().matches(binding.etForgotPasswordEmail.text.toString())
                ).all { it }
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

        btnForgotPasswordEmailSendLetter.setOnClickListener {
            // Reports an analytics event whose attributes are the JSON string naming the target
            // screen.
            YandexMetrica.reportEvent(
                "event_screen_transition",
                """{
                       "screen":"nav_forgot_password"
                   }"""
            )
            val email = binding.etForgotPasswordEmail.text.toString()
            viewModel.emailRequest.value = email
            // Kept in the view model so the code-entry intent below and the later restore request
            // can read the address.
            viewModel.savedEmail = email
        }
    }

    override fun observeData() = with(viewModel) {
        sendResult.observe(viewLifecycleOwner, { resource ->
            if (resource.valueOrNull() != null) {
                showSuccessSnackbar(binding.root, getString(R.string.change_email_code_sent))
                // Passes a validation flag, the saved email, and the current navigation
                // destination's label as a title; the label is null when there is no current
                // destination.
                authCodeLauncher.launch(Intent(context, AuthCodeActivity::class.java).apply {
                    putExtra("VALIDATE_EMAIL", true)
                    putExtra("EMAIL_EXTRA", viewModel.savedEmail)
                    putExtra(
                        "TITLE_EXTRA", findNavController().currentDestination?.label
                    )
                })
            }
            resource.exceptionOrNull()?.let {
                activity?.showHttpError(it, binding.root)
            }
        })

        emailResult.observe(viewLifecycleOwner, { resource ->
            resource.exceptionOrNull()?.let {
                context?.showHttpErrorMessage(it, binding.root)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() = with(binding) {
        // The overlay consumes touches so the form under it cannot be used while it shows.
        pbForgotPassword.setOnTouchListener(ConsumeTouchListener)
    }

    override fun createBinding() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_forgot_password_email, null, false)
        this@ForgotPasswordEmailFragment.binding = ForgotPasswordEmailBinding.bind(view)
    }

    init {
        authCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // On success, the overlay stays visible to block input while navigation is pending,
            // and pendingEmail becomes null if the result has no data or no code extra.
            if (it.resultCode == Activity.RESULT_OK) {
                binding.pbForgotPassword.visibility = View.VISIBLE
                viewModel.pendingEmail = it.data?.getStringExtra("EMAIL_CODE_EXTRA")

                // launchWhenStarted holds the navigation until the lifecycle is at least STARTED.
                lifecycleScope.launchWhenStarted { NavigateToPasswordLambda(Owner(this@ForgotPasswordEmailFragment))() }
            } else {
                binding.pbForgotPassword.visibility = View.GONE
            }
        }
    }

    // Swallows every touch so the progress overlay blocks the screen below it.
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }
}
