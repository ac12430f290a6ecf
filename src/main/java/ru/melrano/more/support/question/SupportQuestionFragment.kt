/*
 * Shows a form for sending a question to support: a subject, a problem text and, when the user's
 * e-mail is unknown, an e-mail field. The e-mail observer in observeData shows that field only
 * when SupportViewModel has no e-mail, and updateSendButton, run after each edit of the three
 * fields, enables sending only when every required field holds usable text. A tap on send reads
 * the field texts on the main thread and hands them to sendSupportMessage in a coroutine on the
 * view model's scope; the answer comes back through the sent LiveData as a success or error
 * snackbar. The binding must exist before any other callback runs, since every helper reaches it
 * through getBinding.
 */
package ru.melrano.more.support.question

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ScrollView

import androidx.core.view.isVisible

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yandex.metrica.YandexMetrica

import app.common.isEmailValid
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.core.util.UiUtils
import app.ui.binding3.FormScrollBinding
import support.SupportViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrano.green_marathon.R

class SupportQuestionFragment : BaseFragment<FormScrollBinding>() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SupportViewModel>()
    }
    private var toolbarBinding: ToolbarBinding? = null

    companion object {
        /**
         * Throws NullPointerException if called while binding is null, that is before
         * createBinding has set it.
         */
        private fun SupportQuestionFragment.getBinding() = binding!!

        /**
         * Enabled means all three checks hold; for example with the e-mail field hidden, subject
         * "Login" and a blank problem, the list is [true, true, false] and the button stays
         * disabled. isNullOrBlank treats whitespace-only text as empty, and the visibility of the
         * e-mail layout is read at call time.
         */
        private fun SupportQuestionFragment.updateSendButton() {
            getBinding().apply {
                // The e-mail is only validated when the user has to enter it
                btnSupportQuestionSend.isEnabled = listOf(
                    !tilSupportQuestionEmail.isVisible || isEmailValid(etSupportQuestionEmail.text.toString()),
                    etSupportQuestionTheme.text.isNullOrBlank().not(),
                    etSupportQuestionProblem.text.isNullOrBlank().not()
                ).all { it }
            }
        }
    }

    override fun createBinding() {
        val root = layoutInflater.inflate(R.layout.fragment_support_question, null, false)
        val btnSupportQuestionSend = root.findViewById<Button>(R.id.btnSupportQuestionSend)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnSupportQuestionSend))
        val etSupportQuestionEmail = root.findViewById<TextInputEditText>(R.id.etSupportQuestionEmail)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.etSupportQuestionEmail))
        val etSupportQuestionProblem = root.findViewById<TextInputEditText>(R.id.etSupportQuestionProblem)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.etSupportQuestionProblem))
        val etSupportQuestionTheme = root.findViewById<TextInputEditText>(R.id.etSupportQuestionTheme)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.etSupportQuestionTheme))
        val tilSupportQuestionEmail = root.findViewById<TextInputLayout>(R.id.tilSupportQuestionEmail)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tilSupportQuestionEmail))
        // The cast throws ClassCastException unless the layout's root is a ScrollView; each
        // findViewById above fails fast with the missing view's resource name.
        val binding = FormScrollBinding(root as ScrollView, btnSupportQuestionSend,
                etSupportQuestionEmail, etSupportQuestionProblem, etSupportQuestionTheme,
                tilSupportQuestionEmail)
        this.binding = binding
        this.toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun setupViews() {
        toolbarBinding?.apply {
            btnBack.isVisible = true
            btnAction.isVisible = true
            // The label is null when there is no current destination or it has no label, which
            // leaves the title empty.
            tvToolbarTitle.text = this@SupportQuestionFragment.findNavController().currentDestination?.label
        }
    }

    override fun observeData() {
        // A null e-mail means the user has to type one, so the field is shown; otherwise it is
        // hidden and updateSendButton stops validating it.
        viewModel.userEmailLiveData.observe(viewLifecycleOwner, { userEmail ->
            getBinding().tilSupportQuestionEmail.isVisible = userEmail == null
        })
        // Any value other than true, including false, leads to the error snackbar.
        viewModel.sent.observe(viewLifecycleOwner, { sent ->
            when(sent) {
                true -> UiUtils.showSuccessSnackbar(getBinding().root, getString(R.string.support_question_send_success))
                else -> UiUtils.showErrorSnackbar(getBinding().root, getString(R.string.support_question_send_error))
            }
        })
    }

    override fun setupListeners() {
        toolbarBinding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        getBinding().apply {
            // All three fields share updateSendButton, so the button state is recomputed from the
            // whole form after any single edit.
            etSupportQuestionEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = updateSendButton()

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        getBinding().apply {
            etSupportQuestionTheme.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = updateSendButton()

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        getBinding().apply {
            etSupportQuestionProblem.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = updateSendButton()

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        getBinding().apply {
            btnSupportQuestionSend.setOnClickListener {
                // The e-mail comes from the field when it is shown, else from the view model; if
                // that value is null the empty string is sent.
                val userEmail = if (tilSupportQuestionEmail.isVisible) etSupportQuestionEmail.text.toString() else viewModel.userEmailLiveData.value ?: ""
                val theme = etSupportQuestionTheme.text.toString()
                val message = etSupportQuestionProblem.text.toString()
                // The texts are read above on the main thread so the IO coroutine never touches
                // views; viewModelScope lets the send continue after this view is destroyed, and
                // the result arrives through sent.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.sendSupportMessage(theme, userEmail, message) }
                // The event is logged on each tap, before the send has finished and whatever its
                // outcome.
                YandexMetrica.reportEvent("event_faq_send_question")
            }
        }
    }

    /**
     * Clearing toolbarBinding stops the fragment holding the destroyed toolbar views until
     * createBinding binds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinding = null
    }
}
