/*
 * Starts repeated stepping on a long press by setting incrementTouched and posting the stepper's
 * repeatRunnable after repeatDelay; returning false leaves the long click unconsumed.
 */
package app.ui.base;

import android.view.View;

public final class LongPressRewindListener implements View.OnLongClickListener {
    public final RepeatingStepper controller;

    public LongPressRewindListener(RepeatingStepper controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        controller.incrementTouched = true;
        controller.handler.postDelayed(controller.repeatRunnable, controller.repeatDelay);
        return false;
    }
}
