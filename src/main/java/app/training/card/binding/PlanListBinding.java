/*
 * Binds the plan_list layout: a FrameLayout root with a change button, a progress bar, a recycler
 * view, an empty-list text and a LinearLayout group. inflate builds the layout and passes its root
 * to bind. bind finds the five views by id in order and throws, naming the first one missing. Each
 * field keeps the name of the id it was found by.
 */
package app.training.card.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class PlanListBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnTrainingPlanChange;
    public final ProgressBar pbTrainingPlan;
    public final RecyclerView rvTrainingPlan;
    public final TextView tvTrainingPlanEmptyInfo;
    public final LinearLayout vgTrainingPlan;

    /**
     * Arguments arrive in the same order that bind looks the views up, and each is stored
     * unchanged.
     */
    public PlanListBinding(FrameLayout frameLayout, Button button, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout) {
        this.root = frameLayout;
        this.btnTrainingPlanChange = button;
        this.pbTrainingPlan = progressBar;
        this.rvTrainingPlan = recyclerView;
        this.tvTrainingPlanEmptyInfo = textView;
        this.vgTrainingPlan = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static PlanListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root to parent afterwards when asked, which needs a
        // non-null parent; either way bind gets the inflated root, not the parent.
        View root = inflater.inflate(R.layout.plan_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanListBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A failed lookup breaks out of this block to the throw; the return inside runs only when
        // all five views are found.
        missingId: {
            id = R.id.btnTrainingPlanChange;
            Button btnTrainingPlanChange = rootView.findViewById(id);
            if (btnTrainingPlanChange == null) {
                break missingId;
            }

            id = R.id.pbTrainingPlan;
            ProgressBar pbTrainingPlan = rootView.findViewById(id);
            if (pbTrainingPlan == null) {
                break missingId;
            }

            id = R.id.rvTrainingPlan;
            RecyclerView rvTrainingPlan = rootView.findViewById(id);
            if (rvTrainingPlan == null) {
                break missingId;
            }

            id = R.id.tvTrainingPlanEmptyInfo;
            TextView tvTrainingPlanEmptyInfo = rootView.findViewById(id);
            if (tvTrainingPlanEmptyInfo == null) {
                break missingId;
            }

            id = R.id.vgTrainingPlan;
            LinearLayout vgTrainingPlan = rootView.findViewById(id);
            if (vgTrainingPlan == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return new PlanListBinding((FrameLayout) rootView, btnTrainingPlanChange, pbTrainingPlan, rvTrainingPlan, tvTrainingPlanEmptyInfo, vgTrainingPlan);
        }
        // The id of the view that failed is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
