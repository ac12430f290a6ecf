/*
 * Binds the progress_list layout to its progress bar, recycler list and empty-state text, all held
 * under a FrameLayout root. Both inflate overloads build the view and pass it to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException that names the
 * missing id.
 */
package app.tabs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ProgressListBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout root;

	public final ProgressBar pbFavoriteTraining;

	public final RecyclerView rvFavoriteTraining;

	public final TextView tvFavoriteTrainingEmptyInfo;

	public ProgressListBinding(final FrameLayout root, final ProgressBar progressBar, final RecyclerView list, final TextView emptyText) {
		this.root = root;
		this.pbFavoriteTraining = progressBar;
		this.rvFavoriteTraining = list;
		this.tvFavoriteTrainingEmptyInfo = emptyText;
	}

	@Override
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without any parent and leaves the view detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// Always inflates with attach false, because inflate with attach true returns the parent
		// rather than the new view, and bind needs the new view.
		View root = inflater.inflate(R.layout.progress_list, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null; with null, this call throws
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProgressListBinding bind(@NonNull View rootView) {
		// id always names the view being looked up, so the exception names the first missing one.
		int id;
		// A failed lookup leaves this block at once, skips the later lookups and reaches the throw
		// below.
		missingId: {
			id = R.id.pbFavoriteTraining;
			ProgressBar pbFavoriteTraining = rootView.findViewById(id);
			if (pbFavoriteTraining == null) {
				break missingId;
			}

			id = R.id.rvFavoriteTraining;
			RecyclerView rvFavoriteTraining = rootView.findViewById(id);
			if (rvFavoriteTraining == null) {
				break missingId;
			}

			id = R.id.tvFavoriteTrainingEmptyInfo;
			TextView tvFavoriteTrainingEmptyInfo = rootView.findViewById(id);
			if (tvFavoriteTrainingEmptyInfo == null) {
				break missingId;
			}

			// rootView must be a FrameLayout, or this cast throws ClassCastException.
			return new ProgressListBinding((FrameLayout) rootView, pbFavoriteTraining, rvFavoriteTraining, tvFavoriteTrainingEmptyInfo);
		}
		// Turns the numeric id into its full resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
