/*
 * Binds a dialog layout that holds an accept and a decline button. inflate builds the view tree
 * and passes its root to bind, which finds both buttons by id and wraps them with the root. The
 * lookups run in order, accept first, so when both are missing the error names the accept button.
 * A missing view ends in a NullPointerException, never in a binding with a null field.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.dialog_fill_main_info.
 */
public final class DialogFillMainInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnDialogFillMainAccept;

    @NonNull
    public final Button btnDialogFillMainDecline;

    private DialogFillMainInfoBinding(@NonNull LinearLayout root, @NonNull Button btnDialogFillMainAccept,
            @NonNull Button btnDialogFillMainDecline) {
        this.root = root;
        this.btnDialogFillMainAccept = btnDialogFillMainAccept;
        this.btnDialogFillMainDecline = btnDialogFillMainDecline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFillMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFillMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attaching off, the inflater returns the layout's root rather than parent, while
        // parent still supplies layout params; the separate addView does the attaching.
        View root = inflater.inflate(R.layout.dialog_fill_main_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFillMainInfoBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Each failed lookup leaves the labelled block, skipping the constructor and reaching
            // the throw with id still set to that view.
            id = R.id.btnDialogFillMainAccept;
            Button btnDialogFillMainAccept = rootView.findViewById(id);
            if (btnDialogFillMainAccept == null) {
                break missingId;
            }

            id = R.id.btnDialogFillMainDecline;
            Button btnDialogFillMainDecline = rootView.findViewById(id);
            if (btnDialogFillMainDecline == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws.
            return new DialogFillMainInfoBinding((LinearLayout) rootView, btnDialogFillMainAccept, btnDialogFillMainDecline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
