/*
 * On a click, moves the shared RepeatingStepper one step through its static increment; the clicked
 * view is ignored.
 */
package app.ui.base;

import android.view.View;

public final class ClickRewindListener implements View.OnClickListener {
    public final RepeatingStepper controller;

    public ClickRewindListener(RepeatingStepper controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        RepeatingStepper.increment(controller);
    }
}
