/*
 * View binding for the search_list layout: a LinearLayout root with a search EditText, a search
 * icon, a panel, a progress bar, a recipes RecyclerView and an empty-state text. inflate creates
 * the tree and calls bind, which looks up six ids in a fixed order and throws naming the first
 * missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SearchListBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etRecipesVideoSearch;
    public final ImageView ivSearch;
    public final ProgressBar pbRecipes;
    public final RecyclerView rvRecipes;
    public final TextView tvRecipesEmptyTxt;

    /**
     * Arguments are positional: input is the search field, icon the search icon, progress the
     * loading bar, list the recipes list and title the empty text.
     */
    public SearchListBinding(LinearLayout root, EditText input, ImageView icon, LinearLayout panel, ProgressBar progress, RecyclerView list, TextView title) {
        this.root = root;
        this.etRecipesVideoSearch = input;
        this.ivSearch = icon;
        this.pbRecipes = progress;
        this.rvRecipes = list;
        this.tvRecipesEmptyTxt = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here even when attachToParent is true; the view is added below, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the subtree of rootView, which must be a LinearLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.etRecipesVideoSearch;
            EditText etRecipesVideoSearch = rootView.findViewById(id);
            if (etRecipesVideoSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            // The panel must also be present for bind to succeed.
            id = R.id.panel;
            LinearLayout panel = rootView.findViewById(id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.pbRecipes;
            ProgressBar pbRecipes = rootView.findViewById(id);
            if (pbRecipes == null) {
                break missingId;
            }

            id = R.id.rvRecipes;
            RecyclerView rvRecipes = rootView.findViewById(id);
            if (rvRecipes == null) {
                break missingId;
            }

            id = R.id.tvRecipesEmptyTxt;
            TextView tvRecipesEmptyTxt = rootView.findViewById(id);
            if (tvRecipesEmptyTxt == null) {
                break missingId;
            }

            // Reached only after all six lookups found their views.
            return new SearchListBinding((LinearLayout) rootView, etRecipesVideoSearch, ivSearch, panel, pbRecipes, rvRecipes, tvRecipesEmptyTxt);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
