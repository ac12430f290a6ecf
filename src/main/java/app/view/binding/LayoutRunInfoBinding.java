/*
 * Gives typed access to the ten TextViews of R.layout.layout_run_info: five whose ids start with
 * tvTitle and five others. inflate creates the layout and passes its root to bind. bind returns a
 * complete binding or throws naming the first absent id, so no instance exists with a missing
 * view. Several ids, such as tvCurrentRunDistance and tvRunTemp, also appear in
 * FragmentRunningBinding. Because findViewById searches only below rootView, each binding reads
 * its own layout's views as long as it is given that layout's root.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.layout_run_info.
 */
public final class LayoutRunInfoBinding implements ViewBinding {
    /**
     * This is the layout's outermost view. bind casts rootView to it, so passing any other kind of
     * view throws ClassCastException, but only after all ten ids have been found.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCurrentRunDistance;

    @NonNull
    public final TextView tvCurrentRunTime;

    @NonNull
    public final TextView tvFinishRunCalories;

    @NonNull
    public final TextView tvRunAverageSpeed;

    @NonNull
    public final TextView tvRunTemp;

    @NonNull
    public final TextView tvTitleFinishRunAverageSpeed;

    @NonNull
    public final TextView tvTitleFinishRunCalories;

    @NonNull
    public final TextView tvTitleFinishRunDistance;

    @NonNull
    public final TextView tvTitleFinishRunPace;

    @NonNull
    public final TextView tvTitleFinishRunTime;

    private LayoutRunInfoBinding(@NonNull LinearLayout root, @NonNull TextView tvCurrentRunDistance,
            @NonNull TextView tvCurrentRunTime, @NonNull TextView tvFinishRunCalories,
            @NonNull TextView tvRunAverageSpeed, @NonNull TextView tvRunTemp,
            @NonNull TextView tvTitleFinishRunAverageSpeed, @NonNull TextView tvTitleFinishRunCalories,
            @NonNull TextView tvTitleFinishRunDistance, @NonNull TextView tvTitleFinishRunPace,
            @NonNull TextView tvTitleFinishRunTime) {
        this.root = root;
        this.tvCurrentRunDistance = tvCurrentRunDistance;
        this.tvCurrentRunTime = tvCurrentRunTime;
        this.tvFinishRunCalories = tvFinishRunCalories;
        this.tvRunAverageSpeed = tvRunAverageSpeed;
        this.tvRunTemp = tvRunTemp;
        this.tvTitleFinishRunAverageSpeed = tvTitleFinishRunAverageSpeed;
        this.tvTitleFinishRunCalories = tvTitleFinishRunCalories;
        this.tvTitleFinishRunDistance = tvTitleFinishRunDistance;
        this.tvTitleFinishRunPace = tvTitleFinishRunPace;
        this.tvTitleFinishRunTime = tvTitleFinishRunTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form creates the root with no parent LayoutParams and leaves it
        // unattached; the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRunInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent only supplies
        // LayoutParams for the root's layout attributes, and the inflater returns the root itself,
        // which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.layout_run_info, parent, false);
        // With attachToParent true, parent must not be null; the root is added as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRunInfoBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // The lookups run in a fixed order, and the first null breaks to the throw after this
        // block. If two views are missing, only the earlier one is reported.
        missingId: {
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

            id = R.id.tvFinishRunCalories;
            TextView tvFinishRunCalories = rootView.findViewById(id);
            if (tvFinishRunCalories == null) {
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

            id = R.id.tvTitleFinishRunAverageSpeed;
            TextView tvTitleFinishRunAverageSpeed = rootView.findViewById(id);
            if (tvTitleFinishRunAverageSpeed == null) {
                break missingId;
            }

            id = R.id.tvTitleFinishRunCalories;
            TextView tvTitleFinishRunCalories = rootView.findViewById(id);
            if (tvTitleFinishRunCalories == null) {
                break missingId;
            }

            id = R.id.tvTitleFinishRunDistance;
            TextView tvTitleFinishRunDistance = rootView.findViewById(id);
            if (tvTitleFinishRunDistance == null) {
                break missingId;
            }

            id = R.id.tvTitleFinishRunPace;
            TextView tvTitleFinishRunPace = rootView.findViewById(id);
            if (tvTitleFinishRunPace == null) {
                break missingId;
            }

            id = R.id.tvTitleFinishRunTime;
            TextView tvTitleFinishRunTime = rootView.findViewById(id);
            if (tvTitleFinishRunTime == null) {
                break missingId;
            }

            return new LayoutRunInfoBinding((LinearLayout) rootView, tvCurrentRunDistance, tvCurrentRunTime, tvFinishRunCalories, tvRunAverageSpeed, tvRunTemp, tvTitleFinishRunAverageSpeed, tvTitleFinishRunCalories, tvTitleFinishRunDistance, tvTitleFinishRunPace, tvTitleFinishRunTime);
        }
        // Example: if tvTitleFinishRunPace is missing, the eight lookups before it succeed and the
        // message ends in id/tvTitleFinishRunPace. getResourceName returns names in the form
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
