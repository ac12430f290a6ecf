/*
 * Holds a ConstraintLayout root with close and share buttons, a zoomable PhotoView from the
 * PhotoView library, and a progress bar, all found by the caller.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ProgressBar progress;
    public PhotoBinding(@NonNull ConstraintLayout root,
                         @NonNull ImageButton closeButton,
                         @NonNull ImageButton shareButton,
                         @NonNull Guideline guideline,
                         @NonNull PhotoView photoView,
                         @NonNull ProgressBar progress) {
        this.root = root;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.photoView = photoView;
        this.progress = progress;
    }
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
