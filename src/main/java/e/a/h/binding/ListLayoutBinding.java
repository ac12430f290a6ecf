/*
 * Holds a FrameLayout root with a progress bar, a RecyclerView and a title text view, all passed
 * in by the caller, and returns the root as the binding's root view.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ProgressBar progress;
    @NotNull
    public final RecyclerView list;
    @NotNull
    public final TextView title;

    /**
     * Stores the given references as they are, with no lookups or null checks.
     */
    public ListLayoutBinding(@NotNull FrameLayout root, @NotNull ProgressBar progress, @NotNull RecyclerView list, @NotNull TextView title) {
        
        super();
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.title = title;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
