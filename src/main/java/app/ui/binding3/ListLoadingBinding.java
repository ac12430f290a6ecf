package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list screen with a progress bar and a title.
 */
public final class ListLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView title;

    /**
     * All four views are stored as given, and root is returned from getRoot.
     */
    public ListLoadingBinding(LinearLayout root, ProgressBar progress, RecyclerView list, TextView title) {
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
