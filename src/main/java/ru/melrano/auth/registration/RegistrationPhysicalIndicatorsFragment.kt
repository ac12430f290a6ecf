/*
 * Collects the optional body indicators of a new account and drives the last registration steps.
 * Age, weight and height are typed in IndicatorDialog and kept in this fragment's fields, while
 * gender and lifestyle are read from the chip groups only in postIndicators. postIndicators, given
 * the email and the employee answer, copies all of them into the shared RegistrationViewModel form
 * and asks for an email code. AuthCodeActivity's result then puts the code into the form and
 * submits it, and resultState either moves to the main activity or shows the error.
 */
package ru.melrano.auth.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.UiUtils
import app.core.util.data
import app.core.util.error
import app.ui.base.BaseFragment
import app.ui.model.BodyIndicator
import com.google.android.material.chip.ChipGroup
import features.auth.flow.databinding.FragmentRegistrationPhysicalIndicatorsBinding
import features.auth.flow.dialog.EmployeeDialog
import registration.flow.RegistrationViewModel
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R
import ui.dialog.IndicatorDialog
import unnamed.PhysicalIndicatorShower

/**
 * Optional registration step: gender, age, weight, height and lifestyle are put into the shared
 * registration form, then the email code is sent and the account is registered with them.
 */
class RegistrationPhysicalIndicatorsFragment : BaseFragment<FragmentRegistrationPhysicalIndicatorsBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun getBinding(fragment: RegistrationPhysicalIndicatorsFragment) = fragment.binding
    }

    /**
     * The registration activity's instance, so the name, email and password typed on the form
     * screen are still in the form.
     */
    private val viewModel by viewModels<RegistrationViewModel>(ownerProducer = { requireActivity() })

    /**
     * Null until restored from the form or saved in a dialog; the button refuses to go on while
     * any of the three is null.
     */
    private var age: Int? = null
    private var weight: Int? = null
    private var height: Int? = null

    /**
     * A confirmed code completes the form and starts the registration; any other result hides
     * the progress bar and leaves the user on this screen.
     */
    private val codeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.pbRegistrationPhysicalIndicator.visibility = View.VISIBLE
            result.data?.getStringExtra("EMAIL_CODE_EXTRA")?.let {
                // apply returns the form itself, so submitState receives the whole form with the
                // code set; without the code extra nothing is submitted.
                viewModel.form.apply { code = it }.also { viewModel.submitState.value = it }
            }
        } else {
            binding.pbRegistrationPhysicalIndicator.visibility = View.GONE
        }
    }

    /**
     * Returning true consumes every touch, so touches on the visible progress bar reach no view
     * below it.
     */
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }

    override fun createBinding() {
        binding = FragmentRegistrationPhysicalIndicatorsBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        with(binding) {
            pbRegistrationPhysicalIndicator.setOnTouchListener(ConsumeTouchListener)
            // Values already in the form (after returning to this screen) are shown again.
            age = viewModel.form.age
            weight = viewModel.form.weight
            height = viewModel.form.height
            // The number is put into a formatted string resource; a null value leaves the label as
            // the layout has it.
            age?.let { tvRegistrationPhysicalIndicatorsAge.text = getString(R.string.user_physical_indicators_age_indicator, it) }
            weight?.let { tvRegistrationPhysicalIndicatorsWeight.text = getString(R.string.user_physical_indicators_weight_indicator, it) }
            height?.let { tvRegistrationPhysicalIndicatorsHeight.text = getString(R.string.user_physical_indicators_height_indicator, it) }
        }
    }

    /**
     * All four views share onClick, which tells them apart by id.
     */
    override fun setupListeners() = with(binding) {
        tvRegistrationPhysicalIndicatorsAge.setOnClickListener(this@RegistrationPhysicalIndicatorsFragment)
        tvRegistrationPhysicalIndicatorsWeight.setOnClickListener(this@RegistrationPhysicalIndicatorsFragment)
        tvRegistrationPhysicalIndicatorsHeight.setOnClickListener(this@RegistrationPhysicalIndicatorsFragment)
        btnRegistrationPhysicalIndicators.setOnClickListener(this@RegistrationPhysicalIndicatorsFragment)
    }

    override fun observeData() {
        viewModel.resultState.observe(viewLifecycleOwner) { resultState ->
            binding.pbRegistrationPhysicalIndicator.visibility = View.GONE
            if (resultState.isSuccess) {
                // On success the main screen opens with the extras this activity was started with.
                // finishAffinity then closes this activity and those below it in the task with the
                // same affinity, so back does not return to registration.
                findNavController().navigateSafelyWithDefaults(R.id.action_registrationFragment_to_mainActivity, activity?.intent?.extras)
                activity?.finishAffinity()
            } else {
                // A failure without an exception shows nothing.
                resultState.exceptionOrNull()?.let { err ->
                    context?.let { UiUtils.showLoginError(it, err, binding.root) }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog gets the indicator type and the current value; the saved number comes
            // back through onSave.
            R.id.tvRegistrationPhysicalIndicatorsAge -> showIndicatorInput(BodyIndicator.AGE_INDICATOR, age)
            R.id.tvRegistrationPhysicalIndicatorsWeight -> showIndicatorInput(BodyIndicator.WEIGHT_INDICATOR, weight)
            R.id.tvRegistrationPhysicalIndicatorsHeight -> showIndicatorInput(BodyIndicator.HEIGHT_INDICATOR, height)
            R.id.btnRegistrationPhysicalIndicators -> {
                // Only the three numbers are required; gender and lifestyle may be left unchosen
                // and are then sent as 0.
                if (age == null || weight == null || height == null) {
                    UiUtils.showErrorSnackbar(binding.root, getString(R.string.app_error_empty_physical_indicators_fields))
                } else {
                    // The answer to the employee question decides the form's employee flag.
                    val email = viewModel.form.email.orEmpty()
                    EmployeeDialog().apply {
                        // Both answers get a PhysicalIndicatorShower for this fragment and email,
                        // differing only in the first argument.
                        onYesClick = PhysicalIndicatorShower(0, this@RegistrationPhysicalIndicatorsFragment, email)
                        onNoClick = PhysicalIndicatorShower(1, this@RegistrationPhysicalIndicatorsFragment, email)
                    }.show(childFragmentManager, "")
                }
            }
        }
    }

    private fun showIndicatorInput(type: BodyIndicator, value: Int?) {
        // The binding is read once here, so onSave writes to the views that existed when the
        // dialog opened.
        val binding = binding
        IndicatorDialog(type, value).apply {
            onSave = { text: String, indicator: BodyIndicator ->
                // The dialog hands back "value unit"; the number is kept for the form.
                val number = text.substringBefore(' ').toIntOrNull()
                when (indicator) {
                    BodyIndicator.AGE_INDICATOR -> { age = number; binding.tvRegistrationPhysicalIndicatorsAge.text = text }
                    BodyIndicator.WEIGHT_INDICATOR -> { weight = number; binding.tvRegistrationPhysicalIndicatorsWeight.text = text }
                    BodyIndicator.HEIGHT_INDICATOR -> { height = number; binding.tvRegistrationPhysicalIndicatorsHeight.text = text }
                }
            }
        }.show(childFragmentManager, "")
    }

    /**
     * Puts the indicators and the employee answer into the form and sends the confirmation code to
     * the email; the code screen's result then registers the account (codeLauncher).
     */
    fun postIndicators(email: String, employee: Boolean) {
        viewModel.form.apply {
            // Chips count from 1 in their group; 0 means none was chosen.
            gender = binding.cgRegistrationPhysicalIndicatorsSex.checkedPosition()
            age = this@RegistrationPhysicalIndicatorsFragment.age
            weight = this@RegistrationPhysicalIndicatorsFragment.weight
            height = this@RegistrationPhysicalIndicatorsFragment.height
            lifestyle = binding.cgRegistrationPhysicalIndicatorsLifestyle.checkedPosition()
            this.employee = employee
        }
        // The progress bar is hidden on every emission; a result with data opens the code screen,
        // and an error, checked separately, is shown.
        viewModel.sendEmailCode(email).observe(viewLifecycleOwner) { result ->
            binding.pbRegistrationPhysicalIndicator.visibility = View.GONE
            if (result.data != null) {
                UiUtils.showSuccessSnackbar(binding.root, getString(R.string.change_email_code_sent))
                codeLauncher.launch(Intent(context, AuthCodeActivity::class.java).apply {
                    putExtra("EMAIL_EXTRA", email)
                    // The code screen gets the email and, as its title, the label of this screen's
                    // navigation destination.
                    putExtra("TITLE_EXTRA", findNavController().currentDestination?.label)
                })
            }
            result.error?.let { err ->
                activity?.let { UiUtils.showAuthCodeError(it, err, binding.root) }
            }
        }
    }

    /**
     * indexOfChild counts from 0, hence the +1: with the second chip checked the result is 1 + 1 =
     * 2. With none checked, checkedChipId is View.NO_ID, findViewById returns null, indexOfChild
     * gives -1 and the result is 0. Any other child placed before a chip would shift the count.
     */
    private fun ChipGroup.checkedPosition(): Int = indexOfChild(findViewById<View>(checkedChipId)) + 1
}
