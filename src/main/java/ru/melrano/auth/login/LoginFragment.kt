/*
 * Runs the login screen. It checks the email and password and hands them to an OAuthLoginViewModel
 * shared with the activity, or starts a Facebook, VK or launchSberLogin sign-in once the policy
 * checkbox is ticked. The progress overlay pbLogin appears when a login starts. The loginResult
 * observer or the launchSberLogin observer hides it again. Facebook results come back through
 * onActivityResult into callbackManager, which facebookLogin registers with FacebookLoginListener.
 */
package ru.melrano.auth.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import features.auth.flow.AuthPoliticsInfoDialog
import app.core.auth.databinding.LoginBinding
import app.auth.oauth.FacebookLoginListener
import app.auth.oauth.OAuthLoginViewModel
import app.common.allTrue
import app.common.isEmailValid
import app.common.isPasswordValid
import app.common.makeLinks
import app.common.navigateSafely
import app.ui.base.BaseFragment
import app.core.util.ToggleState as ValidationCheck
import app.core.util.UiUtils.showLoginError
import app.challenge.model.Resource
import app.ui.model.LoginUIState
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import ru.melrano.auth.PoliticsActivity
import ru.melrano.green_marathon.R

/**
 * The fragment is its own click listener, and onClick picks the action by view id.
 */
class LoginFragment : BaseFragment<LoginBinding>(), View.OnClickListener {

    companion object {
        // Read by FacebookLoginListener, which does not use the value.
        const val initMarker = 0

        @JvmStatic
        fun getBinding(fragment: LoginFragment) = fragment.binding
    }

    /**
     * The owner is the activity, so loginState and loginResult are shared with anything else that
     * asks for this view model from the same activity.
     */
    val viewModel by viewModels<OAuthLoginViewModel>({ requireActivity() })
    /**
     * Created lazily, on the first Facebook login or the first onActivityResult, whichever comes
     * first.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * starts. Only RESULT_OK ticks the box; any other result leaves it unticked.
     */
    private val loginLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            binding.cbLoginPolitics.isChecked = true
        }
    }

    override fun createBinding() {
        binding = LoginBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // The progress overlay swallows all touches while it is shown
        binding.pbLogin.setOnTouchListener { _, _ -> true }

        // If the activity was opened with a data URI that has a path, the overlay shows at once
        // and stays until loginResult emits.
        val uri = activity?.intent?.data?.path
        if (uri != null) {
            binding.pbLogin.isVisible = true
        }
        binding.etLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clears a validation error from onClick as soon as the user edits the email.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLoginEmail.error = null
            }
        })
        binding.etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same as for the email field: typing removes the password error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLoginPassword.error = null
            }
        })

        // Each label becomes a link that opens its document with ACTION_VIEW. If no app handles
        // the view intent, a chooser for the same intent is started instead.
        binding.tvLoginPolitics.makeLinks(
            getString(R.string.auth_privacy_policy) to {
                val url = "https://docs.example/regulation.pdf"
                val redirectIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(redirectIntent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent.createChooser(redirectIntent, null))
                }
            },
            getString(R.string.auth_politic) to {
                val url = "https://docs.example/psd.pdf"
                val redirectIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(redirectIntent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent.createChooser(redirectIntent, null))
                }
            }
        )
    }

    override fun setupListeners() {
        binding.apply {
            btnLoginEmail.setOnClickListener(this@LoginFragment)
            btnLoginFacebook.setOnClickListener(this@LoginFragment)
            btnLoginForgotPassword.setOnClickListener(this@LoginFragment)
            btnLoginRegistration.setOnClickListener(this@LoginFragment)
            btnLoginZaltaFen.setOnClickListener(this@LoginFragment)
            btnLoginVk.setOnClickListener(this@LoginFragment)
            // Ticking the policy box opens the policy page; its accept button ticks the box
            // (loginLauncher), unticking works directly.
            cbLoginPolitics.setOnClickListener {
                // The click has already toggled the box, so true here means the user just ticked
                // it. The tick is undone until PoliticsActivity returns RESULT_OK.
                if (cbLoginPolitics.isChecked) {
                    cbLoginPolitics.isChecked = false
                    loginLauncher.launch(Intent(requireContext(), PoliticsActivity::class.java))
                }
            }
        }
    }

    override fun observeData() {
        viewModel.apply {
            // The overlay is hidden for any result. On success the activity is finished and the
            // main activity is opened with the finished activity's extras. On a failure whose
            // exception is null, nothing is shown.
            loginResult.observe(viewLifecycleOwner) {
                binding.pbLogin.isVisible = false
                if (it.isSuccess) {
                    val activity = activity
                    activity?.finish()
                    findNavController().navigateSafely(R.id.action_loginFragment_to_mainActivity, activity?.intent?.extras)
                } else {
                    val error = it.exceptionOrNull() ?: return@observe
                    context?.showLoginError(error, binding.root)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Used only before the social logins; email login does not require the box. When unticked, it
     * marks the box with an error and shows AuthPoliticsInfoDialog.
     */
    private fun checkPoliticsAccepted(): Boolean {
        val checkBox = binding.cbLoginPolitics

        return if (checkBox.isChecked) {
            checkBox.error = null
            true
        } else {
            checkBox.error = ""
            AuthPoliticsInfoDialog().show(childFragmentManager, "")
            false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLoginRegistration -> {
                findNavController().navigateSafely(R.id.action_loginFragment_to_registrationActivity)
            }
            R.id.btnLoginEmail -> {
                val email: String = binding.etLoginEmail.text?.toString().orEmpty()
                val password: String = binding.etLoginPassword.text?.toString().orEmpty()
                // Each ValidationCheck pairs a validity flag with a lambda that sets that field's
                // error when given false. The request is made only if allTrue reports both checks
                // as passing.
                if (allTrue(
                            ValidationCheck(isEmailValid(email))
                                    { if (!it) binding.tilLoginEmail.error = getString(R.string.pattern_email_incorrect) },
                            ValidationCheck(isPasswordValid(password))
                                    { if (!it) binding.tilLoginPassword.error = getString(R.string.pattern_password_incorrect) }
                    )
                ) {
                    binding.pbLogin.isVisible = true
                    binding.tilLoginEmail.error = null
                    binding.tilLoginPassword.error = null
                    binding.pbLogin.isVisible = true
                    // Setting loginState is what starts the email login; its outcome comes back
                    // through the loginResult observer set up in observeData.
                    viewModel.loginState.value = LoginUIState(email, password)
                }
            }
            R.id.btnLoginZaltaFen -> {
                if (checkPoliticsAccepted()) {
                    context?.let { context ->
                        binding.pbLogin.isVisible = true
                        // Each click adds a new observer to the LiveData returned for this
                        // attempt, tied to the view lifecycle. Only Success or Error hide the
                        // overlay; any other Resource state leaves it visible.
                        viewModel.launchSberLogin(context = context)
                            .observe(viewLifecycleOwner) {
                                when (it) {
                                    is Resource.Success -> {
                                        binding.pbLogin.isVisible = false
                                    }
                                    is Resource.Error -> {
                                        binding.pbLogin.isVisible = false
                                        context.showLoginError(it.exception, binding.root)
                                    }
                                    else -> Unit
                                }
                            }
                    }
                }
            }
            R.id.btnLoginVk -> {
                if (checkPoliticsAccepted()) {
                    vkLogin()
                }
            }
            R.id.btnLoginFacebook -> {
                if (checkPoliticsAccepted()) {
                    facebookLogin()
                }
            }
            R.id.btnLoginForgotPassword -> {
                findNavController().navigateSafely(R.id.action_loginFragment_to_forgotPassFragment)
            }
        }
    }

    /**
     * The callback is registered again on every call before the login starts with the
     * public_profile read permission. The result is delivered via onActivityResult to
     * callbackManager and then to FacebookLoginListener.
     */
    private fun facebookLogin() {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, FacebookLoginListener(this))
        loginManager.logInWithReadPermissions(this, listOf("public_profile"))
    }

    /**
     * Starts the VK login with the OFFLINE and EMAIL scopes from the current activity; this class
     * does not handle its result.
     */
    private fun vkLogin() {
        val activity: Activity = requireActivity()
        val scope = arrayListOf(VKScope.OFFLINE, VKScope.EMAIL)
        VK.login(activity, scope)
    }

}
