/*
 * View binding for the list_loading layout: a LinearLayout root holding a progress bar, a
 * RecyclerView of special offers and an empty-state text. inflate creates the tree and calls bind,
 * which finds the three views by id in order and throws naming the first missing one.
 */
package app.ui.binding3;

import android.view.View;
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

public final class ListLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar pbSpecialOffers;
    public final RecyclerView rvSpecialOffers;
    public final TextView tvSpecialOffersEmptyTxt;

    /**
     * Positional arguments map progress to pbSpecialOffers, list to rvSpecialOffers and title to
     * tvSpecialOffersEmptyTxt.
     */
    public ListLoadingBinding(LinearLayout root, ProgressBar progress, RecyclerView list, TextView title) {
        this.root = root;
        this.pbSpecialOffers = progress;
        this.rvSpecialOffers = list;
        this.tvSpecialOffersEmptyTxt = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attaching happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a LinearLayout, since it is cast when the binding is built.
     */
    @NonNull
    public static ListLoadingBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.pbSpecialOffers;
            ProgressBar pbSpecialOffers = rootView.findViewById(id);
            if (pbSpecialOffers == null) {
                break missingId;
            }

            id = R.id.rvSpecialOffers;
            RecyclerView rvSpecialOffers = rootView.findViewById(id);
            if (rvSpecialOffers == null) {
                break missingId;
            }

            id = R.id.tvSpecialOffersEmptyTxt;
            TextView tvSpecialOffersEmptyTxt = rootView.findViewById(id);
            if (tvSpecialOffersEmptyTxt == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which is also the constructor's parameter order.
            return new ListLoadingBinding((LinearLayout) rootView, pbSpecialOffers, rvSpecialOffers, tvSpecialOffersEmptyTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
