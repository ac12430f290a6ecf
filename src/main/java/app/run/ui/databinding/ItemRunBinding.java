/*
 * Binds one finished-run row. inflate builds the item layout and passes its root to bind, which
 * looks up four text views by id, date, distance, time and the distance title, in that order,
 * before wrapping them with the root LinearLayout. A row missing any of them makes bind throw a
 * NullPointerException naming the first absent one, so a caller gets either every field or an
 * exception.
 */
package app.run.ui.databinding;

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
 * View binding for R.layout.item_run.
 */
public final class ItemRunBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvFinishedRunDate;

    @NonNull
    public final TextView tvFinishedRunDistance;

    @NonNull
    public final TextView tvFinishedRunTime;

    @NonNull
    public final TextView tvTitleFinishRunItemDistance;

    private ItemRunBinding(@NonNull LinearLayout root, @NonNull TextView tvFinishedRunDate,
            @NonNull TextView tvFinishedRunDistance, @NonNull TextView tvFinishedRunTime,
            @NonNull TextView tvTitleFinishRunItemDistance) {
        this.root = root;
        this.tvFinishedRunDate = tvFinishedRunDate;
        this.tvFinishedRunDistance = tvFinishedRunDistance;
        this.tvFinishedRunTime = tvFinishedRunTime;
        this.tvTitleFinishRunItemDistance = tvTitleFinishRunItemDistance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRunBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent to take them from, the root's layout params stay unset.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Asking the inflater to attach would return parent, not the row root that bind must
        // receive, so attaching is done with addView instead.
        View root = inflater.inflate(R.layout.item_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRunBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Example: with date and distance present and time absent, the block breaks at the
            // third check and the message names tvFinishedRunTime's resource.
            id = R.id.tvFinishedRunDate;
            TextView tvFinishedRunDate = rootView.findViewById(id);
            if (tvFinishedRunDate == null) {
                break missingId;
            }

            id = R.id.tvFinishedRunDistance;
            TextView tvFinishedRunDistance = rootView.findViewById(id);
            if (tvFinishedRunDistance == null) {
                break missingId;
            }

            id = R.id.tvFinishedRunTime;
            TextView tvFinishedRunTime = rootView.findViewById(id);
            if (tvFinishedRunTime == null) {
                break missingId;
            }

            id = R.id.tvTitleFinishRunItemDistance;
            TextView tvTitleFinishRunItemDistance = rootView.findViewById(id);
            if (tvTitleFinishRunItemDistance == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new ItemRunBinding((LinearLayout) rootView, tvFinishedRunDate, tvFinishedRunDistance, tvFinishedRunTime, tvTitleFinishRunItemDistance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
