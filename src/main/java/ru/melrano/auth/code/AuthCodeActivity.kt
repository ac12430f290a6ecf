/*
 * Shows a screen where the user enters a six-character code sent to an email address, and returns
 * that code to the caller once the view model accepts it. onCreate copies the email and the
 * VALIDATE_EMAIL flag from the launching intent into the view model, then wires the input, the
 * buttons and the observers. A confirm click starts a check whose LiveData result drives the
 * progress overlay and then either finishes with RESULT_OK or shows an error. Resend results and
 * countdown updates come through the view model's sendResult and timeLeft, each handled by an
 * observer that receives the activity.
 */
package ru.melrano.auth.code

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import features.auth.flow.code.AuthCodeViewModel
import features.auth.flow.code.CodeSentObserver
import features.auth.flow.code.ResendTimerObserver
import app.modules.auth.databinding.ActivityAuthCodeBinding
import app.challenge.error.NotFoundException
import app.challenge.model.Resource
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import app.core.util.UiUtils.showConfirmationCodeError as showError
import androidx.work.WorkManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrano.green_marathon.R

class AuthCodeActivity : BaseActivity<ActivityAuthCodeBinding>(), View.OnClickListener {

    /**
     * Created on first access with no locking, and resolved through Koin's getViewModel for this
     * activity.
     */
    val viewModel: AuthCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AuthCodeViewModel>()
    }

    var toolbarBinding: ToolbarBinding? = null

    override fun setupViews() {
        setBinding(ActivityAuthCodeBinding.inflate(layoutInflater))
        // Bound from the root of the binding set just above, so setBinding has to run first.
        toolbarBinding = ToolbarBinding.bind(getBinding().root)
    }

    override fun onViewReady() {}

    // Swallows touches so the progress overlay blocks the views under it
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs the work manager task on its background executor
        val workManager = WorkManager.getInstance(this)
        // pruneWork removes records of finished work from WorkManager's database before the screen
        // is set up.
        workManager.pruneWork()
        val email = intent?.getStringExtra("EMAIL_EXTRA")
        // The view model and the title get the email and the VALIDATE_EMAIL flag only when
        // EMAIL_EXTRA is present; without it, both keep their defaults.
        email?.let {
            viewModel.code = email
            viewModel.resend = intent.getBooleanExtra("VALIDATE_EMAIL", false)
            binding.tvTitleAuthCodeSentTo.text = resources.getString(R.string.auth_code_has_been_sent) + "\n" + email
        }

        binding.pbCode.setOnTouchListener(ConsumeTouchListener)

        toolbarBinding?.run {
            titleView?.text = intent?.getStringExtra("TITLE_EXTRA")
            backButton?.setOnClickListener { onBackPressed() }
        }

        binding.cvAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Confirm is enabled only at exactly six characters: "12345" gives false and
                // "123456" gives true, while a null Editable compares null to 6 and also gives
                // false.
                binding.btnAuthCodeConfirm.isEnabled = s?.toString()?.length == 6
            }
        })

        binding.btnAuthCodeRepeat.setOnClickListener(this)
        binding.btnAuthCodeConfirm.setOnClickListener(this)
        viewModel.sendResult.observe(this,
            CodeSentObserver(this)
        )

        viewModel.timeLeft.observe(this,
            ResendTimerObserver(
                this
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAuthCodeRepeat -> {
                viewModel.onRepeatClick()
            }
            R.id.btnAuthCodeConfirm -> {
                binding.cvAuthCode.text?.apply {
                    val code = this.toString()
                    binding.pbCode.visibility = View.VISIBLE
                    // Each confirm click attaches a new observer, and the overlay is hidden on
                    // every emission before the result is examined.
                    viewModel.checkCode(code).observe(this@AuthCodeActivity) { result ->
                        binding.pbCode.visibility = View.GONE
                        when (result) {
                            is Resource.Success -> result.data?.let { isValid ->
                                if (isValid) {
                                    // The accepted code goes back under EMAIL_CODE_EXTRA. A
                                    // success that carries false is shown as a NotFoundException,
                                    // and other Resource states change nothing.
                                    setResult(RESULT_OK, Intent().apply { putExtra("EMAIL_CODE_EXTRA", code) })
                                    finish()
                                } else {
                                    this@AuthCodeActivity.showError(NotFoundException(), binding.root)
                                }
                            }
                            is Resource.Error -> this@AuthCodeActivity.showError(result.exception, binding.root)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

}
