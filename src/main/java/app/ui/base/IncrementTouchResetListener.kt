/*
 * On finger lift, clears the stepper's incrementTouched flag; returns false so the view still
 * handles the touch, click and long-click itself.
 */
package app.ui.base

import android.view.MotionEvent
import android.view.View

class IncrementTouchResetListener(private val stepper: RepeatingStepper) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (stepper.incrementTouched) {
                stepper.incrementTouched = false
            }
        }
        return false
    }
}
