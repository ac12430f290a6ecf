/*
 * Click handler for one plan row: it passes the row's plan and a one-based position to the
 * adapter's onItemClickListener callback.
 */
package app.training.list.item;

import android.view.View;

import app.ui.model.TrainingPlanUI;

import kotlin.jvm.functions.Function2;

import ru.melrano.core.common.QuickViewHolder;
import ru.melrano.training_plan.adapter.list.TrainingPlanListAdapter;

public final class TrainingPlanItemClickListener implements View.OnClickListener {
    public final TrainingPlanListAdapter adapter;
    public final TrainingPlanUI plan;
    public final QuickViewHolder holder;

    public TrainingPlanItemClickListener(TrainingPlanListAdapter trainingPlanListAdapter, TrainingPlanUI trainingPlanUI, QuickViewHolder quickViewHolder) {
        this.adapter = trainingPlanListAdapter;
        this.plan = trainingPlanUI;
        this.holder = quickViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.adapter.onItemClickListener;
        // The callback is read at click time; if none is set, the click is ignored.
        if (function2 != null) {
            // The position is read when the click happens and shifted by one, so adapter position
            // 0 is reported as 1.
            function2.invoke(this.plan, Integer.valueOf(this.holder.getAdapterPosition() + 1));
        }
    }
}
