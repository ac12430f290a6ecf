package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a search screen: an input, an icon, a progress bar, a list and a title.
 */
public final class SearchListBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText input;
    public final ImageView icon;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView title;

    /**
     * The panel argument is accepted but not kept. Every other view is stored in its matching
     * field.
     */
    public SearchListBinding(LinearLayout root, EditText input, ImageView icon, LinearLayout panel, ProgressBar progress, RecyclerView list, TextView title) {
        this.root = root;
        this.input = input;
        this.icon = icon;
        this.progress = progress;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
