/*
 * Holds the views of a search screen inside a LinearLayout root: a search input, an icon, a
 * progress bar, a RecyclerView list and an empty-state text. All of them are supplied to the
 * constructor, and getRoot returns that root.
 */
package app.ui.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText searchInput;
    public final ImageView icon;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView emptyText;



    @NonNull @Override public View getRoot() { return root; }

    /**
     * Arguments are positional. Apart from the root, the LinearLayout named layout is not stored
     * in any field.
     */
    public SearchListBinding(LinearLayout rootLayout, EditText searchInput, ImageView icon, LinearLayout layout, ProgressBar progress, RecyclerView list, TextView emptyText) {
        this.root = rootLayout;
        this.searchInput = searchInput;
        this.icon = icon;
        this.progress = progress;
        this.list = list;
        this.emptyText = emptyText;

    }


}
