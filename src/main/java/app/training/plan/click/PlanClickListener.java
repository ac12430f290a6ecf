/*
 * Maps a click on one of four plan options to a plan choice. The index set at construction picks
 * the plan, which goes to PlanPicker.onPlanPicked along with the target cast to PlanPicker.
 */
package app.training.plan.click;

import android.view.View;

import app.main.training.TrainingPlan;

public final class PlanClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Index 0 to 3 select 4km2, 4km4, 10km2 and 10km4 in that order; target must be a PlanPicker,
     * or the cast fails on click.
     */
    public PlanClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    // index picks which plan the click selects
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PlanPicker.onPlanPicked((PlanPicker) this.target, TrainingPlan.TRAINING_PLAN_4_2);
                return;
            case 1:
                PlanPicker.onPlanPicked((PlanPicker) this.target, TrainingPlan.TRAINING_PLAN_4_4);
                return;
            case 2:
                PlanPicker.onPlanPicked((PlanPicker) this.target, TrainingPlan.TRAINING_PLAN_10_2);
                return;
            case 3:
                PlanPicker.onPlanPicked((PlanPicker) this.target, TrainingPlan.TRAINING_PLAN_10_4);
                return;
            default:
                throw null;
        }
    }
}
