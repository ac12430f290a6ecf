/*
 * Holds typed references to the ten child views of R.layout.fragment_running, so callers do not
 * repeat lookups. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up each required view by id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws a NullPointerException naming the first id it could not find. The
 * constructor is private and only bind calls it, so every instance has all fields set. getRoot
 * returns the LinearLayout that holds the whole layout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_running.
 */
public final class FragmentRunningBinding implements ViewBinding {
    /**
     * This is the layout's outermost view. bind casts rootView to LinearLayout, so the layout's
     * root must be one.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton btnRunPause;

    @NonNull
    public final LinearLayout mapControls;

    @NonNull
    public final FrameLayout mapFragment;

    @NonNull
    public final ProgressBar pbFinishRun;

    @NonNull
    public final TextView tvCurrentRunDistance;

    @NonNull
    public final TextView tvCurrentRunTime;

    @NonNull
    public final TextView tvRunAverageSpeed;

    @NonNull
    public final TextView tvRunTemp;

    @NonNull
    public final FrameLayout vgProgress;

    @NonNull
    public final LinearLayout vgRunControls;

    private FragmentRunningBinding(@NonNull LinearLayout root, @NonNull ImageButton btnRunPause,
            @NonNull LinearLayout mapControls, @NonNull FrameLayout mapFragment,
            @NonNull ProgressBar pbFinishRun, @NonNull TextView tvCurrentRunDistance,
            @NonNull TextView tvCurrentRunTime, @NonNull TextView tvRunAverageSpeed,
            @NonNull TextView tvRunTemp, @NonNull FrameLayout vgProgress, @NonNull LinearLayout vgRunControls) {
        this.root = root;
        this.btnRunPause = btnRunPause;
        this.mapControls = mapControls;
        this.mapFragment = mapFragment;
        this.pbFinishRun = pbFinishRun;
        this.tvCurrentRunDistance = tvCurrentRunDistance;
        this.tvCurrentRunTime = tvCurrentRunTime;
        this.tvRunAverageSpeed = tvRunAverageSpeed;
        this.tvRunTemp = tvRunTemp;
        this.vgProgress = vgProgress;
        this.vgRunControls = vgRunControls;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a parent and is not attached
        // anywhere; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false. The inflater then uses the parent only to
        // build the root's LayoutParams from its layout attributes and returns the root itself,
        // rather than the parent that attachToRoot true would return. bind needs that root.
        View root = inflater.inflate(R.layout.fragment_running, parent, false);
        // attachToParent true needs a non-null parent; the root is added as that parent's last
        // child, with the LayoutParams built above.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRunningBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Any lookup that returns null breaks to the code after this block and skips the
        // constructor. Reaching the return means all ten views exist somewhere under rootView, at
        // any depth.
        missingId: {
            id = R.id.btnRunPause;
            ImageButton btnRunPause = rootView.findViewById(id);
            if (btnRunPause == null) {
                break missingId;
            }

            id = R.id.mapControls;
            LinearLayout mapControls = rootView.findViewById(id);
            if (mapControls == null) {
                break missingId;
            }

            id = R.id.mapFragment;
            FrameLayout mapFragment = rootView.findViewById(id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.pbFinishRun;
            ProgressBar pbFinishRun = rootView.findViewById(id);
            if (pbFinishRun == null) {
                break missingId;
            }

            id = R.id.tvCurrentRunDistance;
            TextView tvCurrentRunDistance = rootView.findViewById(id);
            if (tvCurrentRunDistance == null) {
                break missingId;
            }

            id = R.id.tvCurrentRunTime;
            TextView tvCurrentRunTime = rootView.findViewById(id);
            if (tvCurrentRunTime == null) {
                break missingId;
            }

            id = R.id.tvRunAverageSpeed;
            TextView tvRunAverageSpeed = rootView.findViewById(id);
            if (tvRunAverageSpeed == null) {
                break missingId;
            }

            id = R.id.tvRunTemp;
            TextView tvRunTemp = rootView.findViewById(id);
            if (tvRunTemp == null) {
                break missingId;
            }

            id = R.id.vgProgress;
            FrameLayout vgProgress = rootView.findViewById(id);
            if (vgProgress == null) {
                break missingId;
            }

            id = R.id.vgRunControls;
            LinearLayout vgRunControls = rootView.findViewById(id);
            if (vgRunControls == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The cast runs only after all
            // ten lookups have succeeded.
            return new FragmentRunningBinding((LinearLayout) rootView, btnRunPause, mapControls, mapFragment, pbFinishRun, tvCurrentRunDistance, tvCurrentRunTime, tvRunAverageSpeed, tvRunTemp, vgProgress, vgRunControls);
        }
        // getResourceName gives the full name in the form package:id/entry. For example, a layout
        // that has the first seven views but no tvRunTemp fails with a message ending in
        // id/tvRunTemp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
