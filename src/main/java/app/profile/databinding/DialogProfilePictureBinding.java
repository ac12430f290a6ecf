/*
 * Binds the profile picture dialog layout and its two text views to typed fields. inflate builds
 * the view tree from the layout and always ends in bind, which finds both text views by id, the
 * remove view first, and wraps them with the root LinearLayout. If either is missing, bind throws
 * a NullPointerException carrying the resource name of the first absent id instead of returning a
 * binding.
 */
package app.profile.databinding;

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
 * View binding for R.layout.dialog_profile_picture.
 */
public final class DialogProfilePictureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvDialogProfilePictureRemove;

    @NonNull
    public final TextView tvDialogProfilePictureUploadNew;

    private DialogProfilePictureBinding(@NonNull LinearLayout root,
            @NonNull TextView tvDialogProfilePictureRemove, @NonNull TextView tvDialogProfilePictureUploadNew) {
        this.root = root;
        this.tvDialogProfilePictureRemove = tvDialogProfilePictureRemove;
        this.tvDialogProfilePictureUploadNew = tvDialogProfilePictureUploadNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns parent instead of the root when asked to attach, so it is asked not
        // to and the root is added by hand.
        View root = inflater.inflate(R.layout.dialog_profile_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfilePictureBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.tvDialogProfilePictureRemove;
            TextView tvDialogProfilePictureRemove = rootView.findViewById(id);
            if (tvDialogProfilePictureRemove == null) {
                break missingId;
            }

            // Reached only when the remove view was found; a null here puts the upload view's name
            // in the exception.
            id = R.id.tvDialogProfilePictureUploadNew;
            TextView tvDialogProfilePictureUploadNew = rootView.findViewById(id);
            if (tvDialogProfilePictureUploadNew == null) {
                break missingId;
            }

            return new DialogProfilePictureBinding((LinearLayout) rootView, tvDialogProfilePictureRemove, tvDialogProfilePictureUploadNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
