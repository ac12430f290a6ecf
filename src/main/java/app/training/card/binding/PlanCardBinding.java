/*
 * Binds the training plan detail layout: a FrameLayout root holding a card, a thumbnail, open and
 * done buttons, two progress bars and a text view. inflate builds the layout and passes its root
 * to bind. bind looks up seven views by id in a fixed order and throws, naming the first one
 * missing. The constructor stores them, with the thumbnail kept under two field names.
 */
package app.training.card.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.melrano.green_marathon.R;

public final class PlanCardBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Found by the btnTrainingPlanDetailOpen id.
     */
    public final Button button;
    /**
     * Found by btnTrainingPlanDetailDone; the view under that id must be a MaterialButton, or the
     * assignment in bind throws ClassCastException.
     */
    public final MaterialButton materialButton;
    public final ImageView imageView;
    /**
     * Found by pbTrainingPlanDetail.
     */
    public final ProgressBar firstProgressBar;
    /**
     * Found by pbTrainingPlanDetailDone.
     */
    public final ProgressBar secondProgressBar;
    /**
     * Found by tvTrainingPlanDetail.
     */
    public final TextView text;
    /**
     * Found by cvTrainingPlanDetail.
     */
    public final CardView cardView;
    /** The thumbnail view under its layout id name; same view as imageView. */
    public final ImageView ivThumbnail;

    /**
     * Arguments follow bind's lookup order; the single ImageView argument fills both imageView and
     * ivThumbnail.
     */
    public PlanCardBinding(FrameLayout frameLayout, Button button, MaterialButton materialButton, ImageView imageView, ProgressBar progressBar, ProgressBar progressBar2, TextView textView, CardView cardView) {
        this.root = frameLayout;
        this.button = button;
        this.materialButton = materialButton;
        this.imageView = imageView;
        this.ivThumbnail = imageView;
        this.firstProgressBar = progressBar;
        this.secondProgressBar = progressBar2;
        this.text = textView;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static PlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach step is done by hand after inflating, so the binding always wraps the
        // inflated root; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_training_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanCardBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A missing view breaks out of this block to the throw; a return from inside it means all
        // seven views were found.
        missingId: {
            id = R.id.btnTrainingPlanDetailOpen;
            Button btnTrainingPlanDetailOpen = rootView.findViewById(id);
            if (btnTrainingPlanDetailOpen == null) {
                break missingId;
            }

            id = R.id.btnTrainingPlanDetailDone;
            MaterialButton btnTrainingPlanDetailDone = rootView.findViewById(id);
            if (btnTrainingPlanDetailDone == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.pbTrainingPlanDetail;
            ProgressBar pbTrainingPlanDetail = rootView.findViewById(id);
            if (pbTrainingPlanDetail == null) {
                break missingId;
            }

            id = R.id.pbTrainingPlanDetailDone;
            ProgressBar pbTrainingPlanDetailDone = rootView.findViewById(id);
            if (pbTrainingPlanDetailDone == null) {
                break missingId;
            }

            id = R.id.tvTrainingPlanDetail;
            TextView tvTrainingPlanDetail = rootView.findViewById(id);
            if (tvTrainingPlanDetail == null) {
                break missingId;
            }

            id = R.id.cvTrainingPlanDetail;
            CardView cvTrainingPlanDetail = rootView.findViewById(id);
            if (cvTrainingPlanDetail == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed.
            return new PlanCardBinding((FrameLayout) rootView, btnTrainingPlanDetailOpen, btnTrainingPlanDetailDone, ivThumbnail, pbTrainingPlanDetail, pbTrainingPlanDetailDone, tvTrainingPlanDetail, cvTrainingPlanDetail);
        }
        // The id still holds the view that failed, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
