/*
 * Resolves the views of an already inflated FrameLayout by id into a ProgressCardBinding: a text
 * view, a layout, two frames, a placeholder image and two start texts. There is no inflate method
 * here, so the caller provides the root, and bind throws at the first of seven ids it cannot find.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mapFragment;
    @NonNull
    public final LinearLayout btnStartRun;
    /**
     * HideViewRunnable hides the view through this field.
     */
    @NonNull
    public final ImageView image;
    /** The map placeholder image again, under its view id. */
    @NonNull
    public final ImageView ivMapPlaceholder;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView btnActionMyRuns;
    @NonNull
    public final TextView tvStartTitle;
    @NonNull
    public final TextView tvStartDescription;

    /**
     * Arguments go by position: titleText becomes btnActionMyRuns, contentLayout btnStartRun,
     * imageFrame mapContainer, actionFrame mapFragment, valueText tvStartDescription and unitText
     * tvStartTitle, in the order bind passes them.
     */
    public ProgressCardBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
                                @NonNull LinearLayout contentLayout, @NonNull ImageView image,
                                @NonNull FrameLayout imageFrame,
                                @NonNull FrameLayout actionFrame, @NonNull TextView valueText,
                                @NonNull TextView unitText) {
        this.root = root;
        this.btnActionMyRuns = titleText;
        this.btnStartRun = contentLayout;
        this.image = image;
        // The same image object is stored under both names, so a change made through either field
        // shows in both.
        this.ivMapPlaceholder = image;
        this.mapContainer = imageFrame;
        this.mapFragment = actionFrame;
        this.tvStartDescription = valueText;
        this.tvStartTitle = unitText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A miss at any step breaks out of the block with id naming that view; only a full set
        // reaches the return.
        missingId: {
            id = R.id.btnActionMyRuns;
            TextView btnActionMyRuns = rootView.findViewById(id);
            if (btnActionMyRuns == null) {
                break missingId;
            }

            id = R.id.btnStartRun;
            LinearLayout btnStartRun = rootView.findViewById(id);
            if (btnStartRun == null) {
                break missingId;
            }

            id = R.id.ivMapPlaceholder;
            ImageView ivMapPlaceholder = rootView.findViewById(id);
            if (ivMapPlaceholder == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mapFragment;
            FrameLayout mapFragment = rootView.findViewById(id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.tvStartDescription;
            TextView tvStartDescription = rootView.findViewById(id);
            if (tvStartDescription == null) {
                break missingId;
            }

            id = R.id.tvStartTitle;
            TextView tvStartTitle = rootView.findViewById(id);
            if (tvStartTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ProgressCardBinding((FrameLayout) rootView, btnActionMyRuns, btnStartRun, ivMapPlaceholder, mapContainer, mapFragment, tvStartDescription, tvStartTitle);
        }
        // Example: if tvStartDescription is found but tvStartTitle is not, id is R.id.tvStartTitle
        // here and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
