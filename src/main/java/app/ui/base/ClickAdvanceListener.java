/*
 * On a click, moves the shared RepeatingStepper one step through its static decrement; the clicked
 * view is ignored.
 */
package app.ui.base;

import android.view.View;

public final class ClickAdvanceListener implements View.OnClickListener {
    public final RepeatingStepper controller;

    public ClickAdvanceListener(RepeatingStepper controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        RepeatingStepper.decrement(controller);
    }
}
