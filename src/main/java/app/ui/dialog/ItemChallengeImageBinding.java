/*
 * Binds the challenge image item layout: a root FrameLayout holding three ImageViews, a banner, a
 * status image and a status background. inflate builds the tree without attaching it, attaches it
 * to the parent on request, then calls bind. bind finds the three views in order and either builds
 * the binding or throws with the resource name of the first one missing.
 */
package app.ui.dialog;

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
 * View binding for R.layout.item_challenge_image.
 */
public final class ItemChallengeImageBinding implements ViewBinding {
    /**
     * A FrameLayout, unlike the LinearLayout roots of the dialog bindings; bind casts rootView to
     * this type.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivItemChallengeImageBanner;

    @NonNull
    public final ImageView ivItemChallengeImageStatus;

    @NonNull
    public final ImageView ivItemChallengeImageStatusBackground;

    private ItemChallengeImageBinding(@NonNull FrameLayout root, @NonNull ImageView ivItemChallengeImageBanner,
            @NonNull ImageView ivItemChallengeImageStatus,
            @NonNull ImageView ivItemChallengeImageStatusBackground) {
        this.root = root;
        this.ivItemChallengeImageBanner = ivItemChallengeImageBanner;
        this.ivItemChallengeImageStatus = ivItemChallengeImageStatus;
        this.ivItemChallengeImageStatusBackground = ivItemChallengeImageStatusBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChallengeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root's layout_ attributes are not applied as layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChallengeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the inflater returns this item's root rather than
        // parent; attaching happens in the next step.
        View root = inflater.inflate(R.layout.item_challenge_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChallengeImageBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.ivItemChallengeImageBanner;
            ImageView ivItemChallengeImageBanner = rootView.findViewById(id);
            if (ivItemChallengeImageBanner == null) {
                break missingId;
            }

            // The status view is checked before its background; if both are absent, the exception
            // names ivItemChallengeImageStatus.
            id = R.id.ivItemChallengeImageStatus;
            ImageView ivItemChallengeImageStatus = rootView.findViewById(id);
            if (ivItemChallengeImageStatus == null) {
                break missingId;
            }

            id = R.id.ivItemChallengeImageStatusBackground;
            ImageView ivItemChallengeImageStatusBackground = rootView.findViewById(id);
            if (ivItemChallengeImageStatusBackground == null) {
                break missingId;
            }

            // Throws ClassCastException if the item's root is not a FrameLayout.
            return new ItemChallengeImageBinding((FrameLayout) rootView, ivItemChallengeImageBanner, ivItemChallengeImageStatus, ivItemChallengeImageStatusBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
