/*
 * Binds the profile-picture dialog layout, which has a root LinearLayout and two TextViews,
 * tvDialogProfilePicRemove and tvDialogProfilePicUploadNew. inflate builds the tree and, if asked,
 * attaches it to the parent itself before delegating to bind. bind looks the two views up in a
 * fixed order. It either returns a binding holding all three views or throws naming the first id
 * it could not find.
 */
package app.running.main.databinding;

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
 * View binding for R.layout.dialog_get_image_method.
 */
public final class DialogGetImageMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvDialogProfilePicRemove;

    @NonNull
    public final TextView tvDialogProfilePicUploadNew;

    private DialogGetImageMethodBinding(@NonNull LinearLayout root, @NonNull TextView tvDialogProfilePicRemove,
            @NonNull TextView tvDialogProfilePicUploadNew) {
        this.root = root;
        this.tvDialogProfilePicRemove = tvDialogProfilePicRemove;
        this.tvDialogProfilePicUploadNew = tvDialogProfilePicUploadNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGetImageMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the XML
        // root's layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetImageMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_get_image_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetImageMethodBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.tvDialogProfilePicRemove;
            // findViewById searches rootView and its descendants, so the TextView may sit at any
            // depth.
            TextView tvDialogProfilePicRemove = rootView.findViewById(id);
            if (tvDialogProfilePicRemove == null) {
                break missingId;
            }

            id = R.id.tvDialogProfilePicUploadNew;
            TextView tvDialogProfilePicUploadNew = rootView.findViewById(id);
            if (tvDialogProfilePicUploadNew == null) {
                break missingId;
            }

            return new DialogGetImageMethodBinding((LinearLayout) rootView, tvDialogProfilePicRemove, tvDialogProfilePicUploadNew);
        }
        // For example, if only tvDialogProfilePicUploadNew is absent, id still holds its value
        // here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
