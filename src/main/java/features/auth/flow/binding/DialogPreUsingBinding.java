/*
 * Holds the two buttons of R.layout.dialog_pre_using. bind checks btnDialogPreUsingFillData first
 * and btnDialogPreUsingFinishRegistration second, and builds the binding only if both are present.
 * inflate only creates the layout and delegates to bind.
 */
package features.auth.flow.binding;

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
 * View binding for R.layout.dialog_pre_using.
 */
public final class DialogPreUsingBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnDialogPreUsingFillData;

    @NonNull
    public final Button btnDialogPreUsingFinishRegistration;

    private DialogPreUsingBinding(@NonNull LinearLayout root, @NonNull Button btnDialogPreUsingFillData,
            @NonNull Button btnDialogPreUsingFinishRegistration) {
        this.root = root;
        this.btnDialogPreUsingFillData = btnDialogPreUsingFillData;
        this.btnDialogPreUsingFinishRegistration = btnDialogPreUsingFinishRegistration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPreUsingBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form leaves the root detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreUsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false in every case. The optional addView below does the attaching, so
        // bind always receives the layout root and never the parent.
        View root = inflater.inflate(R.layout.dialog_pre_using, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreUsingBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A null from either lookup leaves this block early, and no binding is built.
        missingId: {
            id = R.id.btnDialogPreUsingFillData;
            Button btnDialogPreUsingFillData = rootView.findViewById(id);
            if (btnDialogPreUsingFillData == null) {
                break missingId;
            }

            id = R.id.btnDialogPreUsingFinishRegistration;
            Button btnDialogPreUsingFinishRegistration = rootView.findViewById(id);
            if (btnDialogPreUsingFinishRegistration == null) {
                break missingId;
            }

            // The arguments follow the constructor's order: root, then the fill-data button, then
            // the finish-registration button.
            return new DialogPreUsingBinding((LinearLayout) rootView, btnDialogPreUsingFillData, btnDialogPreUsingFinishRegistration);
        }
        // Example: a layout lacking only btnDialogPreUsingFinishRegistration passes the first
        // lookup and fails here with a message ending in id/btnDialogPreUsingFinishRegistration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
