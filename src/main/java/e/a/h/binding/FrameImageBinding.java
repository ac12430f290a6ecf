package e.a.h.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

public final class FrameImageBinding implements a {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ImageView image;

    /**
     * emptyContent is accepted but not stored; only root and image remain reachable.
     */
    public FrameImageBinding(@NotNull FrameLayout root, @NotNull ImageView image, @NotNull ImageView emptyContent) {
        
        super();
        this.root = root;
        this.image = image;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
