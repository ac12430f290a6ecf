/*
 * Gives typed access to the root LinearLayout and the cancel and ok ImageButtons of the delete-run
 * dialog layout. Both inflate overloads build the view tree, add it to the parent only when asked,
 * and pass it to bind. bind finds each required child by id and constructs the binding only when
 * all of them exist; otherwise it throws with the resource name of the first missing id.
 */
package app.running.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.dialog_delete_run.
 */
public final class DialogDeleteRunBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton btnFinishChallengeCancel;

    @NonNull
    public final ImageButton btnFinishChallengeOk;

    private DialogDeleteRunBinding(@NonNull LinearLayout root, @NonNull ImageButton btnFinishChallengeCancel,
            @NonNull ImageButton btnFinishChallengeOk) {
        this.root = root;
        this.btnFinishChallengeCancel = btnFinishChallengeCancel;
        this.btnFinishChallengeOk = btnFinishChallengeOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDeleteRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here keeps the inflated root as the return value, since attaching through the
        // inflater would return parent instead; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_delete_run, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteRunBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A break from this block skips the constructor call and lands on the throw below.
        missingId: {
            id = R.id.btnFinishChallengeCancel;
            ImageButton btnFinishChallengeCancel = rootView.findViewById(id);
            if (btnFinishChallengeCancel == null) {
                break missingId;
            }

            id = R.id.btnFinishChallengeOk;
            ImageButton btnFinishChallengeOk = rootView.findViewById(id);
            if (btnFinishChallengeOk == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogDeleteRunBinding((LinearLayout) rootView, btnFinishChallengeCancel, btnFinishChallengeOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
