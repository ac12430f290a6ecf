/*
 * Wraps a FrameLayout root and exposes its progress bar, recycler list and empty-state text as
 * fields through the ViewBinding contract. bind is the only factory: it takes a view that already
 * exists and throws as soon as a required child cannot be found.
 */
package app.tabs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout root;

	public final ProgressBar pbFavoriteRecipe;

	public final RecyclerView rvFavoriteRecipes;

	public final TextView tvFavoriteRecipeEmptyInfo;

	public ListBinding(final FrameLayout root, final ProgressBar progressBar, final RecyclerView list, final TextView emptyText) {
		this.root = root;
		this.pbFavoriteRecipe = progressBar;
		this.rvFavoriteRecipes = list;
		this.tvFavoriteRecipeEmptyInfo = emptyText;
	}

	@Override
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ListBinding bind(@NonNull View rootView) {
		// id always names the view being looked up, so the exception names the first missing one.
		int id;
		// A failed lookup breaks out of this labeled block, which skips the return and any later
		// lookups and continues to the error path.
		missingId: {
			id = R.id.pbFavoriteRecipe;
			ProgressBar pbFavoriteRecipe = rootView.findViewById(id);
			if (pbFavoriteRecipe == null) {
				break missingId;
			}

			id = R.id.rvFavoriteRecipes;
			RecyclerView rvFavoriteRecipes = rootView.findViewById(id);
			if (rvFavoriteRecipes == null) {
				break missingId;
			}

			id = R.id.tvFavoriteRecipeEmptyInfo;
			TextView tvFavoriteRecipeEmptyInfo = rootView.findViewById(id);
			if (tvFavoriteRecipeEmptyInfo == null) {
				break missingId;
			}

			// The cast requires the root itself to be a FrameLayout, and any other view type
			// throws ClassCastException.
			return new ListBinding((FrameLayout) rootView, pbFavoriteRecipe, rvFavoriteRecipes, tvFavoriteRecipeEmptyInfo);
		}
		// getResourceName turns the int id into its package:type/entry name so the message is
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
