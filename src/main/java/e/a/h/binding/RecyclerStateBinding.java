package e.a.h.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

/**
 * Same view set as the list binding: frame root, progress bar, list and title.
 */
public final class RecyclerStateBinding implements a {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ProgressBar progress;
    @NotNull
    public final RecyclerView list;
    @NotNull
    public final TextView title;

    public RecyclerStateBinding(@NotNull FrameLayout root, @NotNull ProgressBar progress, @NotNull RecyclerView list, @NotNull TextView title) {
        
        super();
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.title = title;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
