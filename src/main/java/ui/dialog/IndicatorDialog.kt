/*
 * Dialog for editing one BodyIndicator value, typed into a text field or changed with plus and
 * minus buttons backed by a RepeatingStepper. The text field is the shared point: button clicks
 * and stepper callbacks write the number into it. Its TextWatcher copies any whole number back
 * into currentValue and the stepper, and enables Save only for values within the indicator's min
 * and max. Save passes the value with its unit to onSave and closes the dialog.
 */
package ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.base.BaseDialog
import app.ui.base.RepeatingStepper
import app.ui.base.RepeatingStepper.RepeatingStepperBuilder
import app.ui.base.RepeatingStepper.StepListener
import app.ui.dialog.FormBinding
import app.ui.model.BodyIndicator
import ru.melrano.green_marathon.R

class IndicatorDialog(private val currentIndicatorType: BodyIndicator, private val initialValue: Int?) : BaseDialog<FormBinding>(), View.OnClickListener, StepListener {

    var onSave: ((value: String, bodyIndicator: BodyIndicator) -> Unit)? = null
    private var currentValue: Int = 0
    private var stepper: RepeatingStepper? = null

    override fun setupViews() {
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_Borderless)
        dialog?.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // With no initial value, the indicator type's default is used.
        currentValue = initialValue ?: currentIndicatorType.defaultValue
        binding.etDialogIndicatorsCurrentValue.isFocusable = true
        // This check reads the field before setText below, so it only sees text the layout already
        // held.
        if (binding.etDialogIndicatorsCurrentValue.text.toString().isNotEmpty()) {
            binding.etDialogIndicatorsCurrentValue.gravity = Gravity.END
        }
        binding.etDialogIndicatorsCurrentValue.setText(currentValue.toString())
        binding.tvDialogIndicatorsName.text = currentIndicatorType.label
        binding.tvDialogIndicatorsCurrentValueType.text = currentIndicatorType.unit

        val builder: RepeatingStepperBuilder = RepeatingStepperBuilder()
        builder.incrementView = binding.btnDialogIndicatorsPlus
        builder.decrementView = binding.btnDialogIndicatorsMinus
        builder.currentValue = currentValue.toLong()
        // A min or max of -1 would count as unset for the stepper, so that bound would not be
        // enforced.
        builder.minimum = (currentIndicatorType.min.toLong())
        builder.maximum = (currentIndicatorType.max.toLong())
        builder.wrapAround = (false)
        builder.repeatDelay = (200)
        builder.step = (1);
        builder.listener = (this)

        // Construction attaches the stepper's listeners to both buttons and fires both callbacks
        // at once, which writes the starting value into the text field.
        stepper = RepeatingStepper(builder)
    }

    override fun onViewsReady() {

        // A view keeps only one click listener, so these replace the click listeners set by the
        // stepper. Its long-click and touch listeners stay in place.
        binding.btnDialogIndicatorsMinus.setOnClickListener(this)
        binding.btnDialogIndicatorsPlus.setOnClickListener(this)
        binding.btnDialogIndicatorsSave.setOnClickListener(this)

        binding.etDialogIndicatorsCurrentValue.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.etDialogIndicatorsCurrentValue.setCursorVisible(true)
                // A value typed here is copied into the stepper, so the next step starts from it.
                // Text that isn't a whole number within Int range is not copied.
                val typedValue = s?.toString()?.toIntOrNull()
                if (typedValue != null) {
                    currentValue = typedValue
                    stepper?.currentValue = currentValue.toLong()
                }
                // For example, with min 30 and max 200, the text "250" or an empty field disables
                // Save, while "72" enables it.
                binding.btnDialogIndicatorsSave.isEnabled =
                    !(typedValue == null
                            || currentIndicatorType.max < typedValue
                            || currentIndicatorType.min > typedValue)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })

    }

    override fun setupContent() {
        val view = layoutInflater.inflate(R.layout.dialog_indicators, null, false)
        binding = FormBinding.bind(view)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A click moves the value by 1 and stops at the bound. setText then runs the
            // TextWatcher, which syncs the stepper and the Save button.
            R.id.btnDialogIndicatorsPlus -> if (currentValue != currentIndicatorType.max) currentValue++
            R.id.btnDialogIndicatorsMinus -> if (currentValue != currentIndicatorType.min) currentValue--
            R.id.btnDialogIndicatorsSave -> {
                // The saved string is the number, a space and the unit, for example 72 followed by
                // the unit.
                onSave?.invoke("$currentValue ${currentIndicatorType.unit}", currentIndicatorType)
                dismiss()
                return
            }
            else -> return
        }
        binding.etDialogIndicatorsCurrentValue.setText(currentValue.toString())
    }

    override fun onIncremented(view: View?, value: Long) {
        // The TextWatcher then copies this value back into currentValue.
        binding.etDialogIndicatorsCurrentValue.setText(value.toString())
    }

    override fun onDecremented(view: View?, value: Long) {
        binding.etDialogIndicatorsCurrentValue.setText(value.toString())

    }

}
