/*
 * Holds a numeric value that steps up or down within optional bounds and reports each change to a
 * StepListener. It is configured only through a RepeatingStepperBuilder, whose settings are copied
 * once in init. Construction also attaches click, long-click and touch listeners to the two views,
 * and the touch listeners clear the touched flags when the finger lifts.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View

class RepeatingStepper(builder: RepeatingStepperBuilder) {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    @JvmField val handler: Handler
    private var minimum: Long
    private var maximum: Long
    var currentValue: Long
    private var step: Long
    @JvmField var repeatDelay: Long
    private var wrapAround: Boolean
    @JvmField val repeatRunnable: Runnable
    private val decrementView: View?
    private val incrementView: View?
    private val listener: StepListener?
    @JvmField
    var incrementTouched = false
    @JvmField
    var decrementTouched = false
    interface StepListener {
        fun onIncremented(view: View?, value: Long)
        fun onDecremented(view: View?, value: Long)
    }

    companion object {
        /** Static forms of increment/decrement for the Java click and repeat listeners. */
        @JvmStatic
        fun increment(stepper: RepeatingStepper) = stepper.increment()

        @JvmStatic
        fun decrement(stepper: RepeatingStepper) = stepper.decrement()
    }

    class RepeatingStepperBuilder {
        // -1 leaves the bound unset
        var minimum: Long = -1
        var maximum: Long = -1
        var currentValue: Long = 0
        var step: Long = 1
        var repeatDelay: Long = 50
        var wrapAround = false
        var incrementView: View? = null
        var decrementView: View? = null
        var listener: StepListener? = null


    }

    fun increment() : Unit {
        var newValue = currentValue
        // With a maximum set, a step past it either wraps to the minimum (or 0 when no minimum is
        // set) or leaves the value unchanged. For example, max 10, value 10, step 1 gives 11,
        // which is over the maximum, so without wrapAround it stays at 10 and no callback fires.
        if (maximum != -1L) {
            val wouldBe = currentValue + step
            if (wouldBe > maximum) {
                if (wrapAround) {
                    newValue = if (minimum != -1L) minimum else 0
                }
            } else {
                newValue = wouldBe
            }
        } else {
            newValue = currentValue + step
        }
        // The new value is stored and reported only when it differs from the current one and a
        // listener is set.
        if (newValue != currentValue && listener != null) {
            currentValue = newValue
            listener.onIncremented(incrementView, newValue)
        }
    }
    fun decrement() : Unit {
        var newValue = currentValue
        // Mirrors increment: going below the minimum wraps to the maximum (or 0 when no maximum is
        // set), or else keeps the value.
        if (minimum != -1L) {
            val wouldBe = currentValue - step
            if (wouldBe < minimum) {
                if (wrapAround) {
                    newValue = if (maximum != -1L) maximum else 0
                }
            } else {
                newValue = wouldBe
            }
        } else {
            newValue = currentValue - step
        }
        if (newValue != currentValue && listener != null) {
            currentValue = newValue
            listener.onDecremented(decrementView, newValue)
        }
    }

    init {
        handler = Handler(Looper.getMainLooper())
        minimum = builder.minimum
        maximum = builder.maximum
        currentValue = builder.currentValue
        step = builder.step
        repeatDelay = builder.repeatDelay
        wrapAround = builder.wrapAround
        repeatRunnable = RepeatTask(
            this
        )
        incrementView = builder.incrementView
        decrementView = builder.decrementView
        listener = builder.listener
        decrementView?.setOnClickListener(ClickAdvanceListener(this))
        decrementView?.setOnLongClickListener(LongPressAdvanceListener(this))
        decrementView?.setOnTouchListener(DecrementTouchResetListener(this))
        incrementView?.setOnClickListener(ClickRewindListener(this))
        incrementView?.setOnLongClickListener(LongPressRewindListener(this))
        incrementView?.setOnTouchListener(IncrementTouchResetListener(this))

        // Both callbacks fire once with the starting value, so listeners can show it before any
        // step.
        listener?.onIncremented(incrementView, currentValue)
        listener?.onDecremented(decrementView, currentValue)
    }
}
