/*
 * Binds the item_option layout, a FrameLayout holding one image. inflate creates the view, and
 * bind finds the image by id, throwing with its resource name if it is missing.
 */
package app.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.item_option.
 */
public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivItemOptionImage;

    /**
     * Only bind calls this, with the image already found.
     */
    private ItemOptionBinding(@NonNull FrameLayout root, @NonNull ImageView ivItemOptionImage) {
        this.root = root;
        this.ivItemOptionImage = ivItemOptionImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends its layout params without attaching. addView attaches only when asked,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // With one view the block has one exit: a null image goes straight to the throw.
        missingId: {
            id = R.id.ivItemOptionImage;
            ImageView ivItemOptionImage = rootView.findViewById(id);
            if (ivItemOptionImage == null) {
                break missingId;
            }

            // Casting the root to FrameLayout fails with ClassCastException for any other root
            // type.
            return new ItemOptionBinding((FrameLayout) rootView, ivItemOptionImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
