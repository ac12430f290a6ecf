package app.tabs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding with the same shape as ListBinding: progress bar, list and empty-state text in a
 * FrameLayout.
 */
public final class ProgressListBinding implements c0.d0.a {
	public final FrameLayout root;

	public final ProgressBar progressBar;

	public final RecyclerView list;

	public final TextView emptyText;

	public ProgressListBinding(final FrameLayout root, final ProgressBar progressBar, final RecyclerView list, final TextView emptyText) {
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
