/*
 * Starts repeated stepping on a long press by setting decrementTouched and posting the stepper's
 * repeatRunnable after repeatDelay; returning false leaves the long click unconsumed.
 */
package app.ui.base;

import android.view.View;

public final class LongPressAdvanceListener implements View.OnLongClickListener {
    public final RepeatingStepper controller;

    public LongPressAdvanceListener(RepeatingStepper controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        controller.decrementTouched = true;
        controller.handler.postDelayed(controller.repeatRunnable, controller.repeatDelay);
        return false;
    }
}
