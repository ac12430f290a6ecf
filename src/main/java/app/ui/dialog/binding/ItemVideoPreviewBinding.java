/*
 * Binds the video preview item layout: a root FrameLayout with a favorite ImageView, a preview
 * ImageView and a name TextView. Either inflate overload creates the views unattached, optionally
 * adds them to the parent, and calls bind, which requires all three children. bind returns a
 * binding holding them with the root, or throws with the resource name of the first id not found.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.item_video_preview.
 */
public final class ItemVideoPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivItemVideoPreviewFavorite;

    @NonNull
    public final ImageView ivItemVideoPreviewImage;

    @NonNull
    public final TextView tvItemVideoPreviewName;

    private ItemVideoPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView ivItemVideoPreviewFavorite,
            @NonNull ImageView ivItemVideoPreviewImage, @NonNull TextView tvItemVideoPreviewName) {
        this.root = root;
        this.ivItemVideoPreviewFavorite = ivItemVideoPreviewFavorite;
        this.ivItemVideoPreviewImage = ivItemVideoPreviewImage;
        this.tvItemVideoPreviewName = tvItemVideoPreviewName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed in from bind, which is the view inflate produced.
        return root;
    }

    @NonNull
    public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_preview, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoPreviewBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Lookup order is favorite, image, name; a break skips the constructor call and goes to
        // the throw.
        missingId: {
            id = R.id.ivItemVideoPreviewFavorite;
            ImageView ivItemVideoPreviewFavorite = rootView.findViewById(id);
            if (ivItemVideoPreviewFavorite == null) {
                break missingId;
            }

            id = R.id.ivItemVideoPreviewImage;
            ImageView ivItemVideoPreviewImage = rootView.findViewById(id);
            if (ivItemVideoPreviewImage == null) {
                break missingId;
            }

            id = R.id.tvItemVideoPreviewName;
            // Typed as TextView, so a view with this id of another class throws ClassCastException
            // here rather than taking the break.
            TextView tvItemVideoPreviewName = rootView.findViewById(id);
            if (tvItemVideoPreviewName == null) {
                break missingId;
            }

            return new ItemVideoPreviewBinding((FrameLayout) rootView, ivItemVideoPreviewFavorite, ivItemVideoPreviewImage, tvItemVideoPreviewName);
        }
        // With both image views present and the name view absent, id is
        // R.id.tvItemVideoPreviewName and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
