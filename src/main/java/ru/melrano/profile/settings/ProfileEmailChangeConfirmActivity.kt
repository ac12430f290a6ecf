/*
 * Shows a screen where the user enters a six-digit code sent to a new email address and returns
 * that code to the caller as the activity result. setupViews builds the view binding and toolbar
 * binding that onCreate then fills from the intent extras: the email sets the title and starts the
 * view model's timer. A text watcher enables the confirm button only for six characters. Clicks
 * either finish with the code or ask the view model to resend and restart the timer, while two
 * observers react to the countdown and resend state.
 */
package ru.melrano.profile.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.CodeScreenBinding
import app.profile.settings.EmailChangeResultObserver
import app.profile.settings.EmailCodeTimerObserver
import app.profile2.CodeRequestViewModel
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import kotlin.LazyThreadSafetyMode
import lib.di.viewmodel.ext.getViewModel
import ru.melrano.core.widget.CodeView
import ru.melrano.green_marathon.R

class ProfileEmailChangeConfirmActivity: BaseActivity<CodeScreenBinding>(), View.OnClickListener {
    /**
     * Created on first access without locking; every shown access happens from lifecycle or click
     * callbacks.
     */
    val viewModel: CodeRequestViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(CodeRequestViewModel::class, null, null)
    }

    // Inflates the layout and binds its required views; the last looked-up id is reported if one is missing.
    public override fun setupViews() {
        val layoutInflater = this.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.activity_profile_email_change_confirm, null, false)
        var id = R.id.btnChangeEmailConfirm
        // Each view is looked up only after the previous one was found, so the first missing id
        // stops the chain and falls through to the throw.
        val findViewById = inflate.findViewById<View>(R.id.btnChangeEmailConfirm)
        if (findViewById != null) {
            val btnChangeEmailConfirm = findViewById as Button
            id = R.id.cvEmailChangeVerificationCode
            val findViewById = inflate.findViewById<View>(R.id.cvEmailChangeVerificationCode)
            if (findViewById != null) {
                val cvEmailChangeVerificationCode = findViewById as CodeView
                id = R.id.tvChangeEmailTitle
                val findViewById = inflate.findViewById<View>(R.id.tvChangeEmailTitle)
                if (findViewById != null) {
                    val tvChangeEmailTitle = findViewById as TextView
                    id = R.id.tvEmailChangeSendAgain
                    val findViewById = inflate.findViewById<View>(R.id.tvEmailChangeSendAgain)
                    if (findViewById != null) {
                        setBinding(
                                CodeScreenBinding(
                                        inflate as LinearLayout,
                                        btnChangeEmailConfirm,
                                        cvEmailChangeVerificationCode,
                                        tvChangeEmailTitle,
                                        findViewById as TextView
                                )
                        )
                        // The toolbar is bound from the same inflated root, so the layout must
                        // include the toolbar views.
                        toolbarBinding = ToolbarBinding.bind(binding.root)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an email extra the timer is not started and the title keeps its layout text.
        intent?.getStringExtra("EMAIL_EXTRA")?.also { email ->
            viewModel.run {
                timer?.start()
                codeState.value = email
            }
            val titleText = "${resources.getString(R.string.auth_code_has_been_sent)}\n$email"
            binding.titleView.text = titleText
        }

        // A missing title extra sets the toolbar title to null.
        toolbarBinding?.titleView?.text = intent?.getStringExtra("TITLE_EXTRA")
        toolbarBinding?.backButton?.setOnClickListener {
            onBackPressed()
        }
        binding.codeView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The button is enabled only at exactly six characters, for example "12345"
                // disables it, "123456" enables it and "1234567" disables it again.
                binding.button.isEnabled = null != editable && editable.toString().length == 6
            }
        })

        binding.tvEmailChangeSendAgain.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        // Both observers get this activity, so they can update its views while it is at least
        // started.
        viewModel.remainingSecondsLive.observe(this, EmailCodeTimerObserver(this))
        viewModel.resendState.observe(this, EmailChangeResultObserver(this))
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // The caller receives RESULT_CANCELED with an empty intent when the user goes back.
        setResult(Activity.RESULT_CANCELED, Intent())
    }

    override fun onViewReady() {}

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnChangeEmailConfirm -> {
                val code = binding.codeView.text?.toString()
                // If the text is null no result is set, yet the activity still finishes, so the
                // caller sees the default RESULT_CANCELED.
                if (code != null) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("EMAIL_CODE_EXTRA", code)
                        }
                    )
                }
                finish()
            }
            R.id.tvEmailChangeSendAgain -> {
                viewModel.run {
                    // codeState is reset from the view model's own code before the timer is
                    // cancelled and started again, so the countdown begins anew on each resend.
                    codeState.value = code
                    timer?.cancel()
                    timer?.start()
                }
            }
        }
    }

    /**
     * Stays null until setupViews runs, which is why every use goes through a safe call.
     */
    var toolbarBinding: ToolbarBinding? = null
}
