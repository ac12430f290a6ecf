package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView and an empty-state text inside a frame, under a FrameLayout root.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout listFrame;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * root and listFrame are both FrameLayouts; passing them in swapped order compiles.
     */
    public ListBinding(@NonNull FrameLayout root, @NonNull FrameLayout listFrame,
                        @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.root = root;
        this.listFrame = listFrame;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
