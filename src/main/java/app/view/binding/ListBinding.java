/*
 * Resolves a frame, a RecyclerView and an empty-list text by id inside an already inflated
 * FrameLayout root into a ListBinding; there is no inflate method here, so the caller supplies the
 * view.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout pbHistory;
    @NonNull
    public final TextView tvNoRuns;
    @NonNull
    public final RecyclerView rvFinishedRunsList;
    /**
     * Arguments go by position: listFrame becomes pbHistory, recyclerView rvFinishedRunsList and
     * emptyText tvNoRuns, in the order bind uses.
     */
    public ListBinding(@NonNull FrameLayout root, @NonNull FrameLayout listFrame,
                        @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.root = root;
        this.pbHistory = listFrame;
        this.rvFinishedRunsList = recyclerView;
        this.tvNoRuns = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Three ids are checked in order; for example, if rvFinishedRunsList is missing, the block
        // breaks with id set to it and tvNoRuns is not looked up.
        missingId: {
            id = R.id.pbHistory;
            // pbHistory is looked up as a FrameLayout; a view of another type under this id makes
            // the assignment throw ClassCastException.
            FrameLayout pbHistory = rootView.findViewById(id);
            if (pbHistory == null) {
                break missingId;
            }

            id = R.id.rvFinishedRunsList;
            RecyclerView rvFinishedRunsList = rootView.findViewById(id);
            if (rvFinishedRunsList == null) {
                break missingId;
            }

            id = R.id.tvNoRuns;
            TextView tvNoRuns = rootView.findViewById(id);
            if (tvNoRuns == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ListBinding((FrameLayout) rootView, pbHistory, rvFinishedRunsList, tvNoRuns);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
