/*
 * Steps the shared RepeatingStepper once per run, with increment taking priority over decrement,
 * then reposts itself after repeatDelay; when neither flag is set the loop stops.
 */
package app.ui.base;

public final class RepeatTask implements Runnable {
    public final RepeatingStepper controller;

    public RepeatTask(RepeatingStepper controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.incrementTouched) {
            RepeatingStepper.increment(controller);
        } else if (controller.decrementTouched) {
            RepeatingStepper.decrement(controller);
        } else {
            return;
        }

        controller.handler.postDelayed(this, controller.repeatDelay);
    }
}
