package app.tabs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a list screen with a progress bar and an empty-state text stacked in a
 * FrameLayout.
 */
public final class ListBinding implements c0.d0.a {
	public final FrameLayout root;

	public final ProgressBar progressBar;

	public final RecyclerView list;

	public final TextView emptyText;

	public ListBinding(final FrameLayout root, final ProgressBar progressBar, final RecyclerView list, final TextView emptyText) {
		this.root = root;
		this.progressBar = progressBar;
		this.list = list;
		this.emptyText = emptyText;
	}

	@Override
	public View a() {
		return root;
	}
}
