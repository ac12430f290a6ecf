/*
 * Binds one training plan list item: a ConstraintLayout root with a plan image, a done image and a
 * FrameLayout container. bind finds the three views by id, throws with the name of the first
 * missing id, and builds the binding. The plan image is kept under two field names. There is no
 * inflate here, so the caller supplies an item view that is already inflated.
 */
package app.training.card.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class PlanItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Set from ivItemTrainingPlan; ImageLoadListener and FadeInImageRunnable fade and replace the
     * drawable on this view.
     */
    public final ImageView imageView;
    /** The image again, under its view id. */
    public final ImageView ivItemTrainingPlan;
    /**
     * Found by the vgItemTrainingPlan id.
     */
    public final FrameLayout vgItemTrainingPlan;

    // the second image view is accepted but not kept
    public PlanItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.ivItemTrainingPlan = imageView;
        this.vgItemTrainingPlan = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static PlanItemBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // All three ids must be present, including ivItemTrainingPlanIsDone; a layout without any
        // one of them fails here.
        missingId: {
            id = R.id.ivItemTrainingPlan;
            ImageView ivItemTrainingPlan = rootView.findViewById(id);
            if (ivItemTrainingPlan == null) {
                break missingId;
            }

            id = R.id.ivItemTrainingPlanIsDone;
            ImageView ivItemTrainingPlanIsDone = rootView.findViewById(id);
            if (ivItemTrainingPlanIsDone == null) {
                break missingId;
            }

            id = R.id.vgItemTrainingPlan;
            FrameLayout vgItemTrainingPlan = rootView.findViewById(id);
            if (vgItemTrainingPlan == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the layout root.
            return new PlanItemBinding((ConstraintLayout) rootView, ivItemTrainingPlan, ivItemTrainingPlanIsDone, vgItemTrainingPlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
