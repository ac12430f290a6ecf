/*
 * View binding for a FrameLayout root. bind checks that both the image and emptyContent views
 * exist, in that order, then exposes the root and the image through its fields.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class FrameImageBinding implements ViewBinding {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ImageView image;

    public FrameImageBinding(@NotNull FrameLayout root, @NotNull ImageView image, @NotNull ImageView emptyContent) {
        
        super();
        this.root = root;
        this.image = image;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A null lookup breaks out of this block, leaving id set to the view that was missing for
        // the message below.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.emptyContent;
            ImageView emptyContent = rootView.findViewById(id);
            if (emptyContent == null) {
                break missingId;
            }

            return new FrameImageBinding((FrameLayout) rootView, image, emptyContent);
        }
        // getResourceName turns the numeric id into its full resource name so that the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
