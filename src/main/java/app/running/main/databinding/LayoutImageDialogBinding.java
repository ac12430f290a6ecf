/*
 * Binds the run-image dialog layout: a root LinearLayout, delete and keep ImageButtons, a
 * PhotoView from the PhotoView library and a ProgressBar. inflate builds the tree unattached,
 * optionally attaches it, then calls bind. bind looks up the four children in field order and
 * constructs the binding with all of them. It stops at the first absent one and throws with that
 * id's resource name.
 */
package app.running.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.layout_image_dialog.
 */
public final class LayoutImageDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton btnRunDeleteImage;

    @NonNull
    public final ImageButton btnRunKeepImage;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar runImageProgressBar;

    private LayoutImageDialogBinding(@NonNull LinearLayout root, @NonNull ImageButton btnRunDeleteImage,
            @NonNull ImageButton btnRunKeepImage, @NonNull PhotoView photoView,
            @NonNull ProgressBar runImageProgressBar) {
        this.root = root;
        this.btnRunDeleteImage = btnRunDeleteImage;
        this.btnRunKeepImage = btnRunKeepImage;
        this.photoView = photoView;
        this.runImageProgressBar = runImageProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below so that the inflater returns this layout's root, not
        // parent.
        View root = inflater.inflate(R.layout.layout_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageDialogBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in a fixed order: delete button, keep button, photo view, progress bar; the
        // first null one ends the block.
        missingId: {
            id = R.id.btnRunDeleteImage;
            ImageButton btnRunDeleteImage = rootView.findViewById(id);
            if (btnRunDeleteImage == null) {
                break missingId;
            }

            id = R.id.btnRunKeepImage;
            ImageButton btnRunKeepImage = rootView.findViewById(id);
            if (btnRunKeepImage == null) {
                break missingId;
            }

            id = R.id.photoView;
            // findViewById infers its return type from the variable, so a view with this id of
            // another class fails with ClassCastException here instead of taking the break.
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.runImageProgressBar;
            ProgressBar runImageProgressBar = rootView.findViewById(id);
            if (runImageProgressBar == null) {
                break missingId;
            }

            return new LayoutImageDialogBinding((LinearLayout) rootView, btnRunDeleteImage, btnRunKeepImage, photoView, runImageProgressBar);
        }
        // If both the photo view and the progress bar are missing, the message names only
        // photoView, the earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
